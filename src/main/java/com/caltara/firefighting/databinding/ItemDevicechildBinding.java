/*
 * Exposes a device child row's name and value TextViews as final fields, set once by the concrete
 * subclass so callers can fill each pair directly.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ItemDevicechildBinding extends ViewDataBinding {
  public final TextView tvName;

  public final TextView tvValue;

  protected ItemDevicechildBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvName, TextView tvValue) {
    super(bindingComponent, root, localFieldCount);
    this.tvName = tvName;
    this.tvValue = tvValue;
  }
}
