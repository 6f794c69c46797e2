/*
 * Abstract binding that exposes one RecyclerView, rvDisaster, from its layout; the constructor
 * forwards setup to ViewDataBinding and stores the view.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ActivityDispatchdetailBinding extends ViewDataBinding {
  public final RecyclerView rvDisaster;

  protected ActivityDispatchdetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView rvDisaster) {
    super(bindingComponent, root, localFieldCount);
    this.rvDisaster = rvDisaster;
  }
}
