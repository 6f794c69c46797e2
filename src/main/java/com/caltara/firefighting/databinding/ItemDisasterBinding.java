/*
 * Exposes the views of a disaster list item as final fields: a RelativeLayout container, type and
 * selection images, and name, time and address TextViews. The concrete subclass passes them in
 * once and each is stored under its matching field.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ItemDisasterBinding extends ViewDataBinding {
  public final RelativeLayout rlDisaster;

  public final ImageView ivType;

  public final ImageView ivSelect;

  public final TextView tvName;

  public final TextView tvTime;

  public final TextView tvAddress;

  protected ItemDisasterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout rlDisaster, ImageView ivType, ImageView ivSelect, TextView tvName, TextView tvTime, TextView tvAddress) {
    super(bindingComponent, root, localFieldCount);
    this.rlDisaster = rlDisaster;
    this.ivType = ivType;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvAddress = tvAddress;
  }
}
