/*
 * Abstract binding that exposes three RecyclerViews of its layout as final fields. They are
 * assigned once from the constructor arguments in the order rv1, rv2, rv3.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class LayoutDeviceBinding extends ViewDataBinding {
  public final RecyclerView rv1;

  public final RecyclerView rv2;

  public final RecyclerView rv3;

  protected LayoutDeviceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView rv1, RecyclerView rv2, RecyclerView rv3) {
    super(bindingComponent, root, localFieldCount);
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
  }
}
