/*
 * Exposes the views of a live item as final fields: a container layout, a UrlImageView for the
 * picture, and title and content TextViews. The concrete subclass passes them in once; no data is
 * held here.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caltara.base.widget.UrlImageView;

public abstract class ItemLiveBinding extends ViewDataBinding {
  public final LinearLayout llLive;

  public final UrlImageView ivPic;

  public final TextView tvTitle;

  public final TextView tvContent;

  protected ItemLiveBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llLive, UrlImageView ivPic, TextView tvTitle, TextView tvContent) {
    super(bindingComponent, root, localFieldCount);
    this.llLive = llLive;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }
}
