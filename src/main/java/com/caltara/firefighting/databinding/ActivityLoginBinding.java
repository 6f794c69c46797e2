/*
 * Holds the login layout's views as public final fields, set once by the constructor, so an
 * activity can read the two text inputs and wire up the other views without searching the view
 * tree.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final EditText etName;

  public final EditText etPwd;

  public final ImageView ivEye;

  public final TextView tvLogin;

  public final TextView tvUser;

  public final TextView tvPrivacy;

  /**
   * Stores each argument as given, so a null view stays null here for the whole life of the
   * binding.
   */
  protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText etName, EditText etPwd, ImageView ivEye, TextView tvLogin, TextView tvUser, TextView tvPrivacy) {
    super(bindingComponent, root, localFieldCount);
    this.etName = etName;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.tvLogin = tvLogin;
    this.tvUser = tvUser;
    this.tvPrivacy = tvPrivacy;
  }
}
