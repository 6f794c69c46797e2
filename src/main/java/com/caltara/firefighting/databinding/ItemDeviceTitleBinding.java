/*
 * Exposes the views of a device title row as final fields: a title container, a selection image,
 * the title text and a nested RecyclerView for the items under it. The concrete subclass supplies
 * all four from one root.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemDeviceTitleBinding extends ViewDataBinding {
  public final LinearLayout llTitle;

  public final ImageView ivSelect;

  public final TextView tvTitle;

  public final RecyclerView rvDevice;

  protected ItemDeviceTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llTitle, ImageView ivSelect, TextView tvTitle, RecyclerView rvDevice) {
    super(bindingComponent, root, localFieldCount);
    this.llTitle = llTitle;
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
    this.rvDevice = rvDevice;
  }
}
