/*
 * Holds the device-result map layout's nineteen views as public final fields. These are a MapView,
 * two linear layouts each paired with an image view, a FloatingActionButton, a CardView, a close
 * image, a contact row and ten TextViews. The activity can drive the map and fill in the detail
 * texts without lookups.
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

public abstract class ActivitySearchdevresBinding extends ViewDataBinding {
  public final MapView bmapView;

  public final LinearLayout llSatellite;

  public final ImageView ivSatellite;

  public final LinearLayout llTraffic;

  public final ImageView ivTraffic;

  public final FloatingActionButton fabRef;

  public final CardView cvInfo;

  public final TextView tvNo;

  public final TextView tvYear;

  public final ImageView ivClose;

  public final TextView tvName;

  public final TextView tvTime;

  public final TextView tvAddress;

  public final LinearLayout llContact;

  public final TextView tvContact;

  public final TextView tvPhone;

  public final TextView tvInfo;

  /**
   * tvDispatch and tvArrive are plain TextViews, and this binding attaches no click handling to
   * them, so the activity must set any listeners itself.
   */
  public final TextView tvDispatch;

  public final TextView tvArrive;

  /**
   * The nineteen views arrive in this exact order and are stored without checks. Because ten of
   * them are TextViews, a misordered argument can still match types yet bind text to the wrong
   * field.
   */
  protected ActivitySearchdevresBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MapView bmapView, LinearLayout llSatellite, ImageView ivSatellite, LinearLayout llTraffic, ImageView ivTraffic, FloatingActionButton fabRef, CardView cvInfo, TextView tvNo, TextView tvYear, ImageView ivClose, TextView tvName, TextView tvTime, TextView tvAddress, LinearLayout llContact, TextView tvContact, TextView tvPhone, TextView tvInfo, TextView tvDispatch, TextView tvArrive) {
    super(bindingComponent, root, localFieldCount);
    this.bmapView = bmapView;
    this.llSatellite = llSatellite;
    this.ivSatellite = ivSatellite;
    this.llTraffic = llTraffic;
    this.ivTraffic = ivTraffic;
    this.fabRef = fabRef;
    this.cvInfo = cvInfo;
    this.tvNo = tvNo;
    this.tvYear = tvYear;
    this.ivClose = ivClose;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvAddress = tvAddress;
    this.llContact = llContact;
    this.tvContact = tvContact;
    this.tvPhone = tvPhone;
    this.tvInfo = tvInfo;
    this.tvDispatch = tvDispatch;
    this.tvArrive = tvArrive;
  }
}
