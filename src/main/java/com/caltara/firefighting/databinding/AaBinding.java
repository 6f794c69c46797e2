/*
 * Abstract base for a binding with no view fields or variables, passing all constructor arguments
 * to ViewDataBinding.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AaBinding extends ViewDataBinding {
  protected AaBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
