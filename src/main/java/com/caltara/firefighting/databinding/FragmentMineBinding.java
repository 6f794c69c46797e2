/*
 * Exposes two TextViews and six LinearLayouts of one layout as final fields, and declares a
 * MineFragment variable that subclasses keep in mFragment and use to wire click handling. The
 * views are fixed at construction; only the fragment changes afterward, through setFragment.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caltara.firefighting.ui.fragment.MineFragment;

public abstract class FragmentMineBinding extends ViewDataBinding {
  public final TextView tvName;

  public final LinearLayout llMsg;

  public final TextView tvCount;

  public final LinearLayout llProduct;

  public final LinearLayout llFeedback;

  public final LinearLayout llHelp;

  public final LinearLayout llSetting;

  public final LinearLayout llAbout;

  /**
   * Read during binding execution; while it is null, the shown subclass clears the click
   * listeners.
   */
  protected MineFragment mFragment;

  /**
   * Implementations store the fragment and schedule a rebind so the click listeners follow it.
   */
  public abstract void setFragment(MineFragment fragment);

  protected FragmentMineBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvName, LinearLayout llMsg, TextView tvCount, LinearLayout llProduct, LinearLayout llFeedback, LinearLayout llHelp, LinearLayout llSetting, LinearLayout llAbout) {
    super(bindingComponent, root, localFieldCount);
    this.tvName = tvName;
    this.llMsg = llMsg;
    this.tvCount = tvCount;
    this.llProduct = llProduct;
    this.llFeedback = llFeedback;
    this.llHelp = llHelp;
    this.llSetting = llSetting;
    this.llAbout = llAbout;
  }
}
