/*
 * Keeps final references to seven views of one layout: two LinearLayout and TextView pairs named
 * live/left and video/right, a SmartRefreshLayout, a RecyclerView and llEmpty, all supplied by the
 * subclass and stored once by the constructor.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentVideochildBinding extends ViewDataBinding {
  public final LinearLayout llLive;

  public final TextView tvLeft;

  public final LinearLayout llVideo;

  public final TextView tvRight;

  public final SmartRefreshLayout smart;

  public final RecyclerView rvVideo;

  public final LinearLayout llEmpty;

  /**
   * Order matters: llLive, llVideo and llEmpty share a type and are set by position.
   */
  protected FragmentVideochildBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llLive, TextView tvLeft, LinearLayout llVideo, TextView tvRight, SmartRefreshLayout smart, RecyclerView rvVideo, LinearLayout llEmpty) {
    super(bindingComponent, root, localFieldCount);
    this.llLive = llLive;
    this.tvLeft = tvLeft;
    this.llVideo = llVideo;
    this.tvRight = tvRight;
    this.smart = smart;
    this.rvVideo = rvVideo;
    this.llEmpty = llEmpty;
  }
}
