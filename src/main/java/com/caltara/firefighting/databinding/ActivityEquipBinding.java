/*
 * Abstract binding exposing a single RecyclerView, rvEquip, from its layout; the constructor does
 * the ViewDataBinding setup and stores that view.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ActivityEquipBinding extends ViewDataBinding {
  public final RecyclerView rvEquip;

  protected ActivityEquipBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView rvEquip) {
    super(bindingComponent, root, localFieldCount);
    this.rvEquip = rvEquip;
  }
}
