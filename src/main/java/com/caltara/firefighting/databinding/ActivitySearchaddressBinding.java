/*
 * Holds the address-search layout's views as public final fields, assigned once by the
 * constructor: an image view, an EditText, a TextView and a RecyclerView. The activity can read
 * the input and fill the list without searching the view tree.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivitySearchaddressBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final EditText etSearch;

  public final TextView tvSearch;

  public final RecyclerView rvAddress;

  protected ActivitySearchaddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivBack, EditText etSearch, TextView tvSearch, RecyclerView rvAddress) {
    super(bindingComponent, root, localFieldCount);
    this.ivBack = ivBack;
    this.etSearch = etSearch;
    this.tvSearch = tvSearch;
    this.rvAddress = rvAddress;
  }
}
