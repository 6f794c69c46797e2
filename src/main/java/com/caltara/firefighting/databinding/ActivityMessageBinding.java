/*
 * Holds the message layout's image view, recycler view and linear layout as public final fields,
 * assigned once in the constructor. The activity can then fill the list and show or hide the
 * layout directly.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  public final ImageView ivLeft;

  public final RecyclerView rvMsg;

  public final LinearLayout llEmpty;

  protected ActivityMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivLeft, RecyclerView rvMsg, LinearLayout llEmpty) {
    super(bindingComponent, root, localFieldCount);
    this.ivLeft = ivLeft;
    this.rvMsg = rvMsg;
    this.llEmpty = llEmpty;
  }
}
