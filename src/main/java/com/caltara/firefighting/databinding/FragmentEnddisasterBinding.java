/*
 * Exposes a title label and two action labels of one layout as final fields, filled once by the
 * constructor from views the subclass finds by id.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class FragmentEnddisasterBinding extends ViewDataBinding {
  public final TextView tvTitle;

  public final TextView tvCancle;

  public final TextView tvConfirm;

  /**
   * Views map to fields by position; a null argument leaves that field null.
   */
  protected FragmentEnddisasterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvTitle, TextView tvCancle, TextView tvConfirm) {
    super(bindingComponent, root, localFieldCount);
    this.tvTitle = tvTitle;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
  }
}
