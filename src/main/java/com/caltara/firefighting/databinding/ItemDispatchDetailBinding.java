/*
 * Exposes a dispatch detail item's top view, top LinearLayout and nested child RecyclerView as
 * final fields, which the concrete subclass fills once from the root.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class ItemDispatchDetailBinding extends ViewDataBinding {
  public final View viewTop;

  public final LinearLayout llTop;

  /**
   * The binding attaches no adapter to this list.
   */
  public final RecyclerView rvChild;

  protected ItemDispatchDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View viewTop, LinearLayout llTop, RecyclerView rvChild) {
    super(bindingComponent, root, localFieldCount);
    this.viewTop = viewTop;
    this.llTop = llTop;
    this.rvChild = rvChild;
  }
}
