/*
 * Abstract binding holding three EditText fields and a confirm TextView from one layout, set once
 * by the subclass constructor.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityChangepwdBinding extends ViewDataBinding {
  public final EditText etPwd;

  public final EditText etNewpwd;

  public final EditText etRepwd;

  public final TextView tvConfirm;

  /**
   * Views are stored as passed; none is checked for null.
   */
  protected ActivityChangepwdBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText etPwd, EditText etNewpwd, EditText etRepwd, TextView tvConfirm) {
    super(bindingComponent, root, localFieldCount);
    this.etPwd = etPwd;
    this.etNewpwd = etNewpwd;
    this.etRepwd = etRepwd;
    this.tvConfirm = tvConfirm;
  }
}
