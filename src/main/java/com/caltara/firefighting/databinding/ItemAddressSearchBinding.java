/*
 * Exposes the name and address TextViews of an address-search item as final fields, filled once by
 * the concrete subclass so callers can write text to them directly.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ItemAddressSearchBinding extends ViewDataBinding {
  public final TextView tvName;

  public final TextView tvAddress;

  protected ItemAddressSearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvName, TextView tvAddress) {
    super(bindingComponent, root, localFieldCount);
    this.tvName = tvName;
    this.tvAddress = tvAddress;
  }
}
