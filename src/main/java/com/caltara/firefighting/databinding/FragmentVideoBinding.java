/*
 * Holds final references to ten views of one layout: two groups named live and video, each a
 * RelativeLayout, a TextView and a View, then a LinearLayout with an EditText, an ImageView, and
 * vp. The subclass finds them by id and the constructor stores each once.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FragmentVideoBinding extends ViewDataBinding {
  public final RelativeLayout rlLive;

  public final TextView tvLive;

  public final View lineLive;

  public final RelativeLayout rlVideo;

  public final TextView tvVideo;

  public final View lineVideo;

  public final LinearLayout llSearch;

  public final EditText etSearch;

  public final ImageView ivLive;

  public final ViewPager vp;

  /**
   * Assignment is positional, so same-typed arguments such as tvLive and tvVideo, or lineLive and
   * lineVideo, must not be swapped; the compiler would not catch it.
   */
  protected FragmentVideoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout rlLive, TextView tvLive, View lineLive, RelativeLayout rlVideo, TextView tvVideo, View lineVideo, LinearLayout llSearch, EditText etSearch, ImageView ivLive, ViewPager vp) {
    super(bindingComponent, root, localFieldCount);
    this.rlLive = rlLive;
    this.tvLive = tvLive;
    this.lineLive = lineLive;
    this.rlVideo = rlVideo;
    this.tvVideo = tvVideo;
    this.lineVideo = lineVideo;
    this.llSearch = llSearch;
    this.etSearch = etSearch;
    this.ivLive = ivLive;
    this.vp = vp;
  }
}
