/*
 * Exposes the name TextView of a device item layout as one final field, assigned by the concrete
 * subclass's constructor for callers to use.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ItemDeviceBinding extends ViewDataBinding {
  public final TextView tvName;

  protected ItemDeviceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvName) {
    super(bindingComponent, root, localFieldCount);
    this.tvName = tvName;
  }
}
