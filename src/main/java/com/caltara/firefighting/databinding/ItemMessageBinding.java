/*
 * Exposes the views of a message item as final fields: a type image, a second image named ivNew,
 * and title, time and content TextViews. The concrete subclass fills them once from the root.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemMessageBinding extends ViewDataBinding {
  public final ImageView ivType;

  public final ImageView ivNew;

  public final TextView tvTitle;

  public final TextView tvTime;

  public final TextView tvContent;

  protected ItemMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivType, ImageView ivNew, TextView tvTitle, TextView tvTime, TextView tvContent) {
    super(bindingComponent, root, localFieldCount);
    this.ivType = ivType;
    this.ivNew = ivNew;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
  }
}
