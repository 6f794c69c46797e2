/*
 * Binding for a layout with no referenced child views; it only passes the root and the field count
 * to the base class.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentEndmyliveBinding extends ViewDataBinding {
  protected FragmentEndmyliveBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
