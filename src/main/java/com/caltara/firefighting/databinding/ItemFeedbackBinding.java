/*
 * Exposes the type TextView of a feedback item as one final field, assigned by the concrete
 * subclass's constructor for callers to use.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ItemFeedbackBinding extends ViewDataBinding {
  public final TextView tvType;

  protected ItemFeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvType) {
    super(bindingComponent, root, localFieldCount);
    this.tvType = tvType;
  }
}
