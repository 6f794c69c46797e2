/*
 * Abstract binding that holds final references to the views of one layout: a Baidu MapView, a
 * location image, a search row, two card views, a type TextView and six EditText fields; the
 * constructor only stores what the subclass passes in.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.MapView;

public abstract class ActivityAdddisasterBinding extends ViewDataBinding {
  public final MapView bmapView;

  public final ImageView ivLocation;

  public final LinearLayout llSearch;

  public final CardView cvAddress;

  public final EditText etName;

  public final TextView tvType;

  /**
   * Typed EditText despite the tv prefix, so it accepts input like the et fields.
   */
  public final EditText tvAddress;

  public final EditText etRemake;

  public final CardView cvPeople;

  public final EditText etNam;

  public final EditText etMobile;

  public final EditText etJob;

  /**
   * Parameters follow field order; nothing is checked, so a null view is stored as given.
   */
  protected ActivityAdddisasterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MapView bmapView, ImageView ivLocation, LinearLayout llSearch, CardView cvAddress, EditText etName, TextView tvType, EditText tvAddress, EditText etRemake, CardView cvPeople, EditText etNam, EditText etMobile, EditText etJob) {
    super(bindingComponent, root, localFieldCount);
    this.bmapView = bmapView;
    this.ivLocation = ivLocation;
    this.llSearch = llSearch;
    this.cvAddress = cvAddress;
    this.etName = etName;
    this.tvType = tvType;
    this.tvAddress = tvAddress;
    this.etRemake = etRemake;
    this.cvPeople = cvPeople;
    this.etNam = etNam;
    this.etMobile = etMobile;
    this.etJob = etJob;
  }
}
