/*
 * Holds a single confirm label from its layout as a final field set by the constructor.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class FragmentEndliveBinding extends ViewDataBinding {
  public final TextView tvConfirm;

  /**
   * tvConfirm is whatever the subclass found by id, and is null if that id is absent.
   */
  protected FragmentEndliveBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvConfirm) {
    super(bindingComponent, root, localFieldCount);
    this.tvConfirm = tvConfirm;
  }
}
