/*
 * Abstract binding that exposes fifteen views of its layout as final fields. Seven share names and
 * types with LayoutDevicebannerBinding fields, but that class is not its superclass, so code
 * handling both must treat them as separate types. The rest are the LinearLayouts llContact and
 * llState and six more TextViews.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LayoutDevicebannerDisasterBinding extends ViewDataBinding {
  public final TextView tvNo;

  public final View viewLine;

  public final TextView tvYear;

  public final ImageView ivClose;

  public final TextView tvName;

  public final TextView tvTime;

  public final TextView tvAddress;

  /**
   * llContact and llState are typed LinearLayout, unlike the TextView fields around them.
   */
  public final LinearLayout llContact;

  public final TextView tvContact;

  public final TextView tvPhone;

  public final LinearLayout llState;

  public final TextView tvState;

  public final TextView tvHour;

  public final TextView tvDispatch;

  public final TextView tvArrive;

  /**
   * The constructor only stores the fifteen views in parameter order; it does no lookup and no
   * binding.
   */
  protected LayoutDevicebannerDisasterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvNo, View viewLine, TextView tvYear, ImageView ivClose, TextView tvName, TextView tvTime, TextView tvAddress, LinearLayout llContact, TextView tvContact, TextView tvPhone, LinearLayout llState, TextView tvState, TextView tvHour, TextView tvDispatch, TextView tvArrive) {
    super(bindingComponent, root, localFieldCount);
    this.tvNo = tvNo;
    this.viewLine = viewLine;
    this.tvYear = tvYear;
    this.ivClose = ivClose;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvAddress = tvAddress;
    this.llContact = llContact;
    this.tvContact = tvContact;
    this.tvPhone = tvPhone;
    this.llState = llState;
    this.tvState = tvState;
    this.tvHour = tvHour;
    this.tvDispatch = tvDispatch;
    this.tvArrive = tvArrive;
  }
}
