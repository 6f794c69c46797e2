/*
 * Holds two final references from one layout, a RecyclerView named rvTop and vp, stored by the
 * constructor from views the subclass finds by id.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FragmentVideolistBinding extends ViewDataBinding {
  public final RecyclerView rvTop;

  public final ViewPager vp;

  /**
   * Either argument is null if its id is absent from the layout.
   */
  protected FragmentVideolistBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView rvTop, ViewPager vp) {
    super(bindingComponent, root, localFieldCount);
    this.rvTop = rvTop;
    this.vp = vp;
  }
}
