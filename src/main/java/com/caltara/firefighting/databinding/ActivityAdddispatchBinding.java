/*
 * Abstract binding holding final references to one layout's views: a name text, a RecyclerView, an
 * add row with its text, an editable count placed between llJian and llJia in field order, a
 * request field and a confirm text.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityAdddispatchBinding extends ViewDataBinding {
  public final TextView tvName;

  public final RecyclerView rvAdd;

  public final LinearLayout llAdd;

  public final TextView tvAdd;

  public final LinearLayout llJian;

  /**
   * The count is free text; no binding code limits it to digits or a range.
   */
  public final EditText etCount;

  public final LinearLayout llJia;

  public final EditText etRequest;

  public final TextView tvConfirm;

  /**
   * Parameters arrive in field order and are stored unchecked.
   */
  protected ActivityAdddispatchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvName, RecyclerView rvAdd, LinearLayout llAdd, TextView tvAdd, LinearLayout llJian, EditText etCount, LinearLayout llJia, EditText etRequest, TextView tvConfirm) {
    super(bindingComponent, root, localFieldCount);
    this.tvName = tvName;
    this.rvAdd = rvAdd;
    this.llAdd = llAdd;
    this.tvAdd = tvAdd;
    this.llJian = llJian;
    this.etCount = etCount;
    this.llJia = llJia;
    this.etRequest = etRequest;
    this.tvConfirm = tvConfirm;
  }
}
