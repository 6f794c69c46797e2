/*
 * Exposes a device item's name TextView and a plain View called line as final fields, set once by
 * the concrete subclass; the class holds no data of its own.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ItemDevice1Binding extends ViewDataBinding {
  public final TextView tvName;

  public final View line;

  protected ItemDevice1Binding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvName, View line) {
    super(bindingComponent, root, localFieldCount);
    this.tvName = tvName;
    this.line = line;
  }
}
