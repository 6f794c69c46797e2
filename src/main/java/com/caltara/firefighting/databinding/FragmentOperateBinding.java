/*
 * Keeps final references to a count TextView, a SmartRefreshLayout and a RecyclerView from one
 * layout, taken in by the constructor after the subclass finds them by id.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentOperateBinding extends ViewDataBinding {
  public final TextView tvCount;

  public final SmartRefreshLayout smart;

  public final RecyclerView rvOperate;

  /**
   * Views are assigned by position and never replaced.
   */
  protected FragmentOperateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvCount, SmartRefreshLayout smart, RecyclerView rvOperate) {
    super(bindingComponent, root, localFieldCount);
    this.tvCount = tvCount;
    this.smart = smart;
    this.rvOperate = rvOperate;
  }
}
