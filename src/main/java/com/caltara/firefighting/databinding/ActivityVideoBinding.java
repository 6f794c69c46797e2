/*
 * Holds the video layout's SuperPlayerView as a public final field, assigned once in the
 * constructor, so the activity can drive playback on it directly.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import com.tencent.liteav.demo.play.SuperPlayerView;

public abstract class ActivityVideoBinding extends ViewDataBinding {
  public final SuperPlayerView videoView;

  protected ActivityVideoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SuperPlayerView videoView) {
    super(bindingComponent, root, localFieldCount);
    this.videoView = videoView;
  }
}
