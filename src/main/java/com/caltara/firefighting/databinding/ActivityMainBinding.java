/*
 * Holds the main layout's views as public final fields: a frame layout, a linear layout and five
 * text views. The activity can place content in the frame and handle taps on the text views
 * without repeated lookups.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final FrameLayout flMain;

  public final LinearLayout llTab;

  public final TextView tvMonitor;

  public final TextView tvDispatch;

  public final TextView tvOperate;

  public final TextView tvVideo;

  public final TextView tvMine;

  /**
   * Keeps each view exactly as passed. The root and the field count go to ViewDataBinding.
   */
  protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout flMain, LinearLayout llTab, TextView tvMonitor, TextView tvDispatch, TextView tvOperate, TextView tvVideo, TextView tvMine) {
    super(bindingComponent, root, localFieldCount);
    this.flMain = flMain;
    this.llTab = llTab;
    this.tvMonitor = tvMonitor;
    this.tvDispatch = tvDispatch;
    this.tvOperate = tvOperate;
    this.tvVideo = tvVideo;
    this.tvMine = tvMine;
  }
}
