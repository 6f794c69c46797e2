/*
 * Holds direct references to six TextViews of one layout as final fields, so callers reach them
 * without repeated lookups; the subclass finds them by id and the constructor stores each one
 * once.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class FragmentAdddeviceBinding extends ViewDataBinding {
  public final TextView tvName;

  public final TextView tvHour;

  public final TextView tvDevice;

  public final TextView tvRequst;

  public final TextView tvCancle;

  public final TextView tvConfirm;

  /**
   * All six parameters are TextViews, so swapping two arguments still compiles but stores the
   * wrong view in a field.
   */
  protected FragmentAdddeviceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvName, TextView tvHour, TextView tvDevice, TextView tvRequst, TextView tvCancle, TextView tvConfirm) {
    super(bindingComponent, root, localFieldCount);
    this.tvName = tvName;
    this.tvHour = tvHour;
    this.tvDevice = tvDevice;
    this.tvRequst = tvRequst;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
  }
}
