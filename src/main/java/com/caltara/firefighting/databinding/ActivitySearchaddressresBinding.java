/*
 * Holds the address-result layout's views as public final fields. These are a MapView, two linear
 * layouts each paired with an image view, a FloatingActionButton, a CardView, a TextView and an
 * XBanner. The activity can drive the map, handle the two rows and fill the banner without view
 * lookups.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.MapView;
import com.stx.xhb.xbanner.XBanner;

public abstract class ActivitySearchaddressresBinding extends ViewDataBinding {
  public final MapView bmapView;

  public final LinearLayout llSatellite;

  public final ImageView ivSatellite;

  public final LinearLayout llTraffic;

  public final ImageView ivTraffic;

  public final FloatingActionButton fabScreen;

  public final CardView cv;

  /**
   * Although named llDev, this field is a TextView, not a LinearLayout, and must be used through
   * the TextView API.
   */
  public final TextView llDev;

  public final XBanner bannerDevice;

  protected ActivitySearchaddressresBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MapView bmapView, LinearLayout llSatellite, ImageView ivSatellite, LinearLayout llTraffic, ImageView ivTraffic, FloatingActionButton fabScreen, CardView cv, TextView llDev, XBanner bannerDevice) {
    super(bindingComponent, root, localFieldCount);
    this.bmapView = bmapView;
    this.llSatellite = llSatellite;
    this.ivSatellite = ivSatellite;
    this.llTraffic = llTraffic;
    this.ivTraffic = ivTraffic;
    this.fabScreen = fabScreen;
    this.cv = cv;
    this.llDev = llDev;
    this.bannerDevice = bannerDevice;
  }
}
