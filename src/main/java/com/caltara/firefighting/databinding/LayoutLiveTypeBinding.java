/*
 * Abstract binding that exposes three TextViews, tvPhone, tvUav and tvCar, as final fields set
 * once by the constructor.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class LayoutLiveTypeBinding extends ViewDataBinding {
  public final TextView tvPhone;

  public final TextView tvUav;

  public final TextView tvCar;

  protected LayoutLiveTypeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvPhone, TextView tvUav, TextView tvCar) {
    super(bindingComponent, root, localFieldCount);
    this.tvPhone = tvPhone;
    this.tvUav = tvUav;
    this.tvCar = tvCar;
  }
}
