/*
 * Abstract binding that exposes eight views of its layout as final fields. These are six
 * TextViews, the ImageView ivClose and the plain View viewLine, each stored once by the
 * constructor.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class LayoutDevicebannerBinding extends ViewDataBinding {
  public final TextView tvNo;

  /**
   * viewLine is typed as a plain View, so a view of any class with that id fits without a cast.
   */
  public final View viewLine;

  public final TextView tvYear;

  public final ImageView ivClose;

  public final TextView tvName;

  public final TextView tvTime;

  public final TextView tvAddress;

  public final TextView tvInfo;

  /**
   * The constructor only stores the views it is given and does no lookup itself.
   */
  protected LayoutDevicebannerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvNo, View viewLine, TextView tvYear, ImageView ivClose, TextView tvName, TextView tvTime, TextView tvAddress, TextView tvInfo) {
    super(bindingComponent, root, localFieldCount);
    this.tvNo = tvNo;
    this.viewLine = viewLine;
    this.tvYear = tvYear;
    this.ivClose = ivClose;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvAddress = tvAddress;
    this.tvInfo = tvInfo;
  }
}
