/*
 * Holds the settings layout's views as public final fields, plus a protected reference to a
 * SettingActivity. A subclass stores that activity through setActivity and uses it to attach click
 * listeners to the settings rows and the logout text.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caltara.firefighting.ui.activity.SettingActivity;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  public final LinearLayout llUpdate;

  public final TextView tvNew;

  public final TextView tvNotnew;

  public final ImageView iv;

  public final LinearLayout llChangepwd;

  public final LinearLayout llService;

  public final LinearLayout llPrivacy;

  public final TextView tvLogout;

  /**
   * Null until setActivity is called; a subclass reads it on each rebind.
   */
  protected SettingActivity mActivity;

  /**
   * Implementations must store the activity and schedule a rebind so the listeners follow it.
   */
  public abstract void setActivity(SettingActivity activity);

  protected ActivitySettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llUpdate, TextView tvNew, TextView tvNotnew, ImageView iv, LinearLayout llChangepwd, LinearLayout llService, LinearLayout llPrivacy, TextView tvLogout) {
    super(bindingComponent, root, localFieldCount);
    this.llUpdate = llUpdate;
    this.tvNew = tvNew;
    this.tvNotnew = tvNotnew;
    this.iv = iv;
    this.llChangepwd = llChangepwd;
    this.llService = llService;
    this.llPrivacy = llPrivacy;
    this.tvLogout = tvLogout;
  }
}
