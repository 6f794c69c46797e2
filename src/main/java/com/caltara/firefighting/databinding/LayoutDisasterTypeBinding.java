/*
 * Abstract binding that exposes two TextViews, tvFire and tvOther, as final fields set once by the
 * constructor.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class LayoutDisasterTypeBinding extends ViewDataBinding {
  public final TextView tvFire;

  public final TextView tvOther;

  protected LayoutDisasterTypeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvFire, TextView tvOther) {
    super(bindingComponent, root, localFieldCount);
    this.tvFire = tvFire;
    this.tvOther = tvOther;
  }
}
