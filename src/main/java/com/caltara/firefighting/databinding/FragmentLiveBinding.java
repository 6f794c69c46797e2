/*
 * Holds final references to three matching groups of a RelativeLayout, a TextView and a View,
 * named for phone, uav and car, plus vp, all taken in by the constructor from views the subclass
 * finds by id.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FragmentLiveBinding extends ViewDataBinding {
  public final RelativeLayout rlPhone;

  public final TextView tvPhone;

  public final View linePhone;

  public final RelativeLayout rlUav;

  public final TextView tvUav;

  public final View lineUav;

  public final RelativeLayout rlCar;

  public final TextView tvCar;

  public final View lineCar;

  public final ViewPager vp;

  /**
   * Ten views are assigned by position, so the argument order must follow the parameter list
   * exactly; swapping two of the same type would compile but store the wrong view.
   */
  protected FragmentLiveBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout rlPhone, TextView tvPhone, View linePhone, RelativeLayout rlUav, TextView tvUav, View lineUav, RelativeLayout rlCar, TextView tvCar, View lineCar, ViewPager vp) {
    super(bindingComponent, root, localFieldCount);
    this.rlPhone = rlPhone;
    this.tvPhone = tvPhone;
    this.linePhone = linePhone;
    this.rlUav = rlUav;
    this.tvUav = tvUav;
    this.lineUav = lineUav;
    this.rlCar = rlCar;
    this.tvCar = tvCar;
    this.lineCar = lineCar;
    this.vp = vp;
  }
}
