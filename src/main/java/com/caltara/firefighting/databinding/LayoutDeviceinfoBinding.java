/*
 * Abstract binding whose layout exposes no views as fields. It only forwards its arguments to
 * ViewDataBinding.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class LayoutDeviceinfoBinding extends ViewDataBinding {
  protected LayoutDeviceinfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
