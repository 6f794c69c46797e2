/*
 * Holds final references to thirteen views of one layout, among them a MapView, two
 * FloatingActionButtons and an XBanner, and declares a MonitorFragment variable that subclasses
 * keep in mFragment. The views are fixed at construction; only the fragment can change later,
 * through setFragment.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.MapView;
import com.caltara.firefighting.ui.fragment.MonitorFragment;
import com.stx.xhb.xbanner.XBanner;

public abstract class FragmentMonitorBinding extends ViewDataBinding {
  public final MapView bmapView;

  public final LinearLayout llSearch;

  public final RelativeLayout rlMsg;

  public final TextView tvCount;

  public final LinearLayout llSatellite;

  public final ImageView ivSatellite;

  public final LinearLayout llTraffic;

  public final ImageView ivTraffic;

  public final FloatingActionButton fabScreen;

  public final CardView cv;

  public final FloatingActionButton fabLocation;

  /**
   * A TextView; the shown subclass gives it a click listener.
   */
  public final TextView llDev;

  public final XBanner bannerDevice;

  /**
   * Null until setFragment is called; while it is null, the shown subclass clears listeners
   * instead of calling into it.
   */
  protected MonitorFragment mFragment;

  public abstract void setFragment(MonitorFragment fragment);

  /**
   * Thirteen views are assigned by position; fabScreen and fabLocation share a type, so swapping
   * their arguments would compile but store each in the other's field.
   */
  protected FragmentMonitorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MapView bmapView, LinearLayout llSearch, RelativeLayout rlMsg, TextView tvCount, LinearLayout llSatellite, ImageView ivSatellite, LinearLayout llTraffic, ImageView ivTraffic, FloatingActionButton fabScreen, CardView cv, FloatingActionButton fabLocation, TextView llDev, XBanner bannerDevice) {
    super(bindingComponent, root, localFieldCount);
    this.bmapView = bmapView;
    this.llSearch = llSearch;
    this.rlMsg = rlMsg;
    this.tvCount = tvCount;
    this.llSatellite = llSatellite;
    this.ivSatellite = ivSatellite;
    this.llTraffic = llTraffic;
    this.ivTraffic = ivTraffic;
    this.fabScreen = fabScreen;
    this.cv = cv;
    this.fabLocation = fabLocation;
    this.llDev = llDev;
    this.bannerDevice = bannerDevice;
  }
}
