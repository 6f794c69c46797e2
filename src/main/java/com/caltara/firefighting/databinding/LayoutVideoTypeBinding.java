/*
 * Abstract binding that exposes four TextViews, tvAll, tvSan, tvMonth and tvWeek, as final fields
 * set once by the constructor.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class LayoutVideoTypeBinding extends ViewDataBinding {
  public final TextView tvAll;

  public final TextView tvSan;

  public final TextView tvMonth;

  public final TextView tvWeek;

  protected LayoutVideoTypeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvAll, TextView tvSan, TextView tvMonth, TextView tvWeek) {
    super(bindingComponent, root, localFieldCount);
    this.tvAll = tvAll;
    this.tvSan = tvSan;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
  }
}
