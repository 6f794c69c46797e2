/*
 * Holds the product layout's single TextView as a public final field assigned in the constructor,
 * so the activity can set its text without a lookup.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ActivityProductBinding extends ViewDataBinding {
  public final TextView tvVersion;

  protected ActivityProductBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvVersion) {
    super(bindingComponent, root, localFieldCount);
    this.tvVersion = tvVersion;
  }
}
