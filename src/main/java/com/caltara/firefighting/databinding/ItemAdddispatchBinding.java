/*
 * Keeps final references to a LinearLayout named llDevices and two TextViews, tvTitle and tvDel,
 * from one layout, set once by the constructor.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemAdddispatchBinding extends ViewDataBinding {
  public final LinearLayout llDevices;

  public final TextView tvTitle;

  public final TextView tvDel;

  /**
   * tvTitle and tvDel share a type, so argument order decides which field gets which view.
   */
  protected ItemAdddispatchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llDevices, TextView tvTitle, TextView tvDel) {
    super(bindingComponent, root, localFieldCount);
    this.llDevices = llDevices;
    this.tvTitle = tvTitle;
    this.tvDel = tvDel;
  }
}
