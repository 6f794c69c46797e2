/*
 * Abstract binding for a video item that exposes the title TextView. It keeps the last bean passed
 * to setBean in mBean, which the subclass reads when it rebinds.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;
import com.caltara.firefighting.bean.VideoBean;

public abstract class ItemVideoBinding extends ViewDataBinding {
  public final TextView tvTitle;

  protected VideoBean mBean;

  public abstract void setBean(VideoBean bean);

  protected ItemVideoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.tvTitle = tvTitle;
  }
}
