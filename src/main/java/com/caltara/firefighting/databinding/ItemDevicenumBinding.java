/*
 * Exposes a title TextView and a nested child RecyclerView of a device group item as final fields,
 * assigned once by the concrete subclass.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class ItemDevicenumBinding extends ViewDataBinding {
  public final TextView tvTitle;

  /**
   * This class sets no adapter or layout manager on the list.
   */
  public final RecyclerView rvChild;

  protected ItemDevicenumBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvTitle, RecyclerView rvChild) {
    super(bindingComponent, root, localFieldCount);
    this.tvTitle = tvTitle;
    this.rvChild = rvChild;
  }
}
