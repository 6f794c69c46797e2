/*
 * Keeps final references to a SmartRefreshLayout, a RecyclerView and a LinearLayout from one
 * layout; the subclass passes them in after lookup by id and the constructor stores each once.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentLivelistBinding extends ViewDataBinding {
  public final SmartRefreshLayout smart;

  public final RecyclerView rvLive;

  public final LinearLayout llEmpty;

  /**
   * Fields are set by position and never reassigned afterward.
   */
  protected FragmentLivelistBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SmartRefreshLayout smart, RecyclerView rvLive, LinearLayout llEmpty) {
    super(bindingComponent, root, localFieldCount);
    this.smart = smart;
    this.rvLive = rvLive;
    this.llEmpty = llEmpty;
  }
}
