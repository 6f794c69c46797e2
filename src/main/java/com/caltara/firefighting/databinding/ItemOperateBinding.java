/*
 * Exposes sixteen views of an operate item as final fields, all assigned once by the concrete
 * subclass: type and unfold images; name, account, time, hour, address, contact, other, remake,
 * feedback and detail texts plus tvDev; and the llMore, llOther and llRemake layouts. The class
 * keeps no data and writes nothing to these views.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemOperateBinding extends ViewDataBinding {
  public final ImageView ivType;

  public final TextView tvName;

  public final ImageView ivUnfold;

  public final TextView tvAccount;

  public final TextView tvTime;

  public final LinearLayout llMore;

  public final TextView tvHour;

  public final TextView tvDev;

  public final TextView tvAddress;

  public final TextView tvContact;

  public final LinearLayout llOther;

  public final TextView tvOther;

  public final LinearLayout llRemake;

  public final TextView tvRemake;

  public final TextView tvFeedback;

  public final TextView tvDetail;

  /**
   * Parameters arrive in the order the subclass looks the views up; each is stored under the field
   * of the same name, so reordering one side alone would put views under the wrong fields.
   */
  protected ItemOperateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivType, TextView tvName, ImageView ivUnfold, TextView tvAccount, TextView tvTime, LinearLayout llMore, TextView tvHour, TextView tvDev, TextView tvAddress, TextView tvContact, LinearLayout llOther, TextView tvOther, LinearLayout llRemake, TextView tvRemake, TextView tvFeedback, TextView tvDetail) {
    super(bindingComponent, root, localFieldCount);
    this.ivType = ivType;
    this.tvName = tvName;
    this.ivUnfold = ivUnfold;
    this.tvAccount = tvAccount;
    this.tvTime = tvTime;
    this.llMore = llMore;
    this.tvHour = tvHour;
    this.tvDev = tvDev;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.llOther = llOther;
    this.tvOther = tvOther;
    this.llRemake = llRemake;
    this.tvRemake = tvRemake;
    this.tvFeedback = tvFeedback;
    this.tvDetail = tvDetail;
  }
}
