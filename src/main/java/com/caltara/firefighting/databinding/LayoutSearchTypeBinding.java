/*
 * Abstract binding that exposes two TextViews, tvAddress and tvDev, as final fields set once by
 * the constructor.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class LayoutSearchTypeBinding extends ViewDataBinding {
  public final TextView tvAddress;

  public final TextView tvDev;

  protected LayoutSearchTypeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvAddress, TextView tvDev) {
    super(bindingComponent, root, localFieldCount);
    this.tvAddress = tvAddress;
    this.tvDev = tvDev;
  }
}
