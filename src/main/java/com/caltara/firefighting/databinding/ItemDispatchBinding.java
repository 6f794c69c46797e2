/*
 * Exposes the views of a dispatch list item and holds the DispatchBean shown in it. Callers hand a
 * bean to setBean, and the concrete subclass copies its name, creation time and address into the
 * matching TextViews on rebind; the remaining image and text views are exposed but not written by
 * the binding.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.caltara.firefighting.bean.DispatchBean;

public abstract class ItemDispatchBinding extends ViewDataBinding {
  public final ImageView ivType;

  public final TextView tvName;

  public final TextView tvTime;

  public final TextView tvAddress;

  public final ImageView ivEdit;

  public final TextView tvAdd;

  public final TextView tvDetail;

  public final TextView tvEnd;

  /**
   * Last bean passed to setBean; null until one is set.
   */
  protected DispatchBean mBean;

  public abstract void setBean(DispatchBean bean);

  protected ItemDispatchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivType, TextView tvName, TextView tvTime, TextView tvAddress, ImageView ivEdit, TextView tvAdd, TextView tvDetail, TextView tvEnd) {
    super(bindingComponent, root, localFieldCount);
    this.ivType = ivType;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvAddress = tvAddress;
    this.ivEdit = ivEdit;
    this.tvAdd = tvAdd;
    this.tvDetail = tvDetail;
    this.tvEnd = tvEnd;
  }
}
