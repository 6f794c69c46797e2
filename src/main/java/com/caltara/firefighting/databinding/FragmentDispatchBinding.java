/*
 * Keeps final references to a count TextView, an ImageView, a SmartRefreshLayout and a
 * RecyclerView from one layout; the subclass finds them by id and this constructor stores each in
 * a field.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentDispatchBinding extends ViewDataBinding {
  public final TextView tvCount;

  public final ImageView ivAdd;

  public final SmartRefreshLayout smart;

  public final RecyclerView rvDispatch;

  /**
   * Views are assigned by position, so callers must pass them in the declared order.
   */
  protected FragmentDispatchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvCount, ImageView ivAdd, SmartRefreshLayout smart, RecyclerView rvDispatch) {
    super(bindingComponent, root, localFieldCount);
    this.tvCount = tvCount;
    this.ivAdd = ivAdd;
    this.smart = smart;
    this.rvDispatch = rvDispatch;
  }
}
