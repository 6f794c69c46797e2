/*
 * Holds the live-view layout's TXCloudVideoView and an image view as public final fields, so the
 * activity can attach playback to the video view and wire the image without lookups.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ActivitySeeliveBinding extends ViewDataBinding {
  public final TXCloudVideoView videoView;

  public final ImageView ivBack;

  protected ActivitySeeliveBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TXCloudVideoView videoView, ImageView ivBack) {
    super(bindingComponent, root, localFieldCount);
    this.videoView = videoView;
    this.ivBack = ivBack;
  }
}
