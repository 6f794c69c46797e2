/*
 * Abstract binding holding a TXCloudVideoView and two ImageViews, ivBack and ivSwitch, from one
 * layout; the constructor only stores them.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ActivityLiveBinding extends ViewDataBinding {
  public final TXCloudVideoView txLive;

  public final ImageView ivBack;

  public final ImageView ivSwitch;

  /**
   * Views are stored in parameter order without checks.
   */
  protected ActivityLiveBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TXCloudVideoView txLive, ImageView ivBack, ImageView ivSwitch) {
    super(bindingComponent, root, localFieldCount);
    this.txLive = txLive;
    this.ivBack = ivBack;
    this.ivSwitch = ivSwitch;
  }
}
