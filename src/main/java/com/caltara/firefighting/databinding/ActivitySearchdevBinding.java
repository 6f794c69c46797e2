/*
 * Holds the device-search layout's views as public final fields. These are an image view, an
 * EditText, a TextView, a relative layout with its image and a TagFlowLayout, so the activity can
 * wire search and clearing without lookups.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivitySearchdevBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final EditText etSearch;

  public final TextView tvSearch;

  public final RelativeLayout rlClear;

  public final ImageView ivClear;

  public final TagFlowLayout flHistory;

  /**
   * Stores each view unchanged with no checks, so a null view only surfaces when it is first used.
   */
  protected ActivitySearchdevBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivBack, EditText etSearch, TextView tvSearch, RelativeLayout rlClear, ImageView ivClear, TagFlowLayout flHistory) {
    super(bindingComponent, root, localFieldCount);
    this.ivBack = ivBack;
    this.etSearch = etSearch;
    this.tvSearch = tvSearch;
    this.rlClear = rlClear;
    this.ivClear = ivClear;
    this.flHistory = flHistory;
  }
}
