/*
 * Holds the larger device-search layout's thirteen views as public final fields, each set once by
 * the constructor. They include a type row and label, an EditText with a search TextView, a
 * NestedScrollView, an address RecyclerView, a clear TextView, a device row with clear controls, a
 * TagFlowLayout and a second RecyclerView. The activity can fill both lists and handle the
 * controls directly.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivitySearchdeviceBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final LinearLayout llType;

  public final TextView tvType;

  public final EditText etSearch;

  public final TextView tvSearch;

  public final NestedScrollView nsAddress;

  public final RecyclerView rvAddress;

  public final TextView tvClear;

  public final LinearLayout llDev;

  public final RelativeLayout rlClear;

  public final ImageView ivClear;

  public final TagFlowLayout flHistory;

  /**
   * rvAddress and rvRes are separate lists, so an adapter set on one does not affect the other.
   */
  public final RecyclerView rvRes;

  protected ActivitySearchdeviceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivBack, LinearLayout llType, TextView tvType, EditText etSearch, TextView tvSearch, NestedScrollView nsAddress, RecyclerView rvAddress, TextView tvClear, LinearLayout llDev, RelativeLayout rlClear, ImageView ivClear, TagFlowLayout flHistory, RecyclerView rvRes) {
    super(bindingComponent, root, localFieldCount);
    this.ivBack = ivBack;
    this.llType = llType;
    this.tvType = tvType;
    this.etSearch = etSearch;
    this.tvSearch = tvSearch;
    this.nsAddress = nsAddress;
    this.rvAddress = rvAddress;
    this.tvClear = tvClear;
    this.llDev = llDev;
    this.rlClear = rlClear;
    this.ivClear = ivClear;
    this.flHistory = flHistory;
    this.rvRes = rvRes;
  }
}
