/*
 * Abstract binding holding a LinearLayout, two TextViews and a RecyclerView from one layout,
 * stored as given by the subclass.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityDevicenumBinding extends ViewDataBinding {
  /**
   * Named tv but typed LinearLayout; do not treat it as a text view.
   */
  public final LinearLayout tv;

  public final TextView tv1;

  public final TextView tv2;

  public final RecyclerView rvInfo;

  /**
   * No null checks are made on the views.
   */
  protected ActivityDevicenumBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout tv, TextView tv1, TextView tv2, RecyclerView rvInfo) {
    super(bindingComponent, root, localFieldCount);
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.rvInfo = rvInfo;
  }
}
