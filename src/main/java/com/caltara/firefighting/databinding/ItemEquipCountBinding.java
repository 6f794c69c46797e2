/*
 * Exposes the count and name TextViews of an equipment count cell as final fields, assigned once
 * by the concrete subclass, with count before name in the constructor.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ItemEquipCountBinding extends ViewDataBinding {
  public final TextView tvCount;

  public final TextView tvName;

  protected ItemEquipCountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvCount, TextView tvName) {
    super(bindingComponent, root, localFieldCount);
    this.tvCount = tvCount;
    this.tvName = tvName;
  }
}
