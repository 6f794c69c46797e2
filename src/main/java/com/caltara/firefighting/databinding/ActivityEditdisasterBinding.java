/*
 * Abstract binding for a layout of text views, the clickable rows that hold them and an edit
 * button, plus one EditDisasterActivity variable; subclasses supply the views and implement
 * setActivity.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caltara.firefighting.ui.activity.EditDisasterActivity;

public abstract class ActivityEditdisasterBinding extends ViewDataBinding {
  public final TextView tvDisaster;

  public final TextView tvAddress;

  public final LinearLayout llType;

  public final TextView tvType;

  public final LinearLayout llNotes;

  public final TextView tvNotes;

  public final LinearLayout llName;

  public final TextView tvName;

  public final LinearLayout llMobile;

  public final TextView tvMobile;

  public final LinearLayout llJob;

  public final TextView tvJob;

  public final TextView tvEdit;

  /**
   * Last value passed to setActivity; may be null, and the Impl reads it on each rebind.
   */
  protected EditDisasterActivity mActivity;

  /**
   * Implementations must store the activity and schedule a rebind so the click listeners follow
   * it.
   */
  public abstract void setActivity(EditDisasterActivity activity);

  /**
   * The thirteen views are stored in parameter order without null checks.
   */
  protected ActivityEditdisasterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvDisaster, TextView tvAddress, LinearLayout llType, TextView tvType, LinearLayout llNotes, TextView tvNotes, LinearLayout llName, TextView tvName, LinearLayout llMobile, TextView tvMobile, LinearLayout llJob, TextView tvJob, TextView tvEdit) {
    super(bindingComponent, root, localFieldCount);
    this.tvDisaster = tvDisaster;
    this.tvAddress = tvAddress;
    this.llType = llType;
    this.tvType = tvType;
    this.llNotes = llNotes;
    this.tvNotes = tvNotes;
    this.llName = llName;
    this.tvName = tvName;
    this.llMobile = llMobile;
    this.tvMobile = tvMobile;
    this.llJob = llJob;
    this.tvJob = tvJob;
    this.tvEdit = tvEdit;
  }
}
