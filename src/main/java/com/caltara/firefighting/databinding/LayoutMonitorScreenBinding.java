/*
 * Abstract binding that exposes four views of its layout as final fields: the plain View vArrow,
 * the RecyclerView rvDevice and the TextViews tvAll and tvConfirm.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class LayoutMonitorScreenBinding extends ViewDataBinding {
  /**
   * vArrow is typed as a plain View, so a view of any class with that id fits.
   */
  public final View vArrow;

  public final RecyclerView rvDevice;

  public final TextView tvAll;

  public final TextView tvConfirm;

  protected LayoutMonitorScreenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View vArrow, RecyclerView rvDevice, TextView tvAll, TextView tvConfirm) {
    super(bindingComponent, root, localFieldCount);
    this.vArrow = vArrow;
    this.rvDevice = rvDevice;
    this.tvAll = tvAll;
    this.tvConfirm = tvConfirm;
  }
}
