/*
 * Abstract binding exposing one EditText, etInfo, from its layout; the constructor forwards setup
 * to ViewDataBinding and then stores the field.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

public abstract class ActivityEditinfoBinding extends ViewDataBinding {
  public final EditText etInfo;

  protected ActivityEditinfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText etInfo) {
    super(bindingComponent, root, localFieldCount);
    this.etInfo = etInfo;
  }
}
