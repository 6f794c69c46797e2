/*
 * Abstract binding that exposes its layout's title TextView as a final field, set once by the
 * constructor.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ItemVideotopBinding extends ViewDataBinding {
  public final TextView tvTitle;

  protected ItemVideotopBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.tvTitle = tvTitle;
  }
}
