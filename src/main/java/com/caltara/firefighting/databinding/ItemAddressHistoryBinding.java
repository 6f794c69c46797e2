/*
 * Exposes the single address TextView of an address-history item as a final field, filled once by
 * the concrete subclass's constructor for callers to use.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ItemAddressHistoryBinding extends ViewDataBinding {
  public final TextView tvAddress;

  protected ItemAddressHistoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvAddress) {
    super(bindingComponent, root, localFieldCount);
    this.tvAddress = tvAddress;
  }
}
