/*
 * Exposes the key and value TextViews of a dispatch detail row as final fields, assigned once by
 * the concrete subclass so callers can write each pair directly.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ItemDispatchChildBinding extends ViewDataBinding {
  public final TextView tvKey;

  public final TextView tvValue;

  protected ItemDispatchChildBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvKey, TextView tvValue) {
    super(bindingComponent, root, localFieldCount);
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }
}
