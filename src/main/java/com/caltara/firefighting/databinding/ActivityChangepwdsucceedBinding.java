/*
 * Abstract binding exposing a single TextView, tvLogin, from its layout; the constructor passes
 * shared setup to ViewDataBinding and then stores that view.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ActivityChangepwdsucceedBinding extends ViewDataBinding {
  public final TextView tvLogin;

  protected ActivityChangepwdsucceedBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvLogin) {
    super(bindingComponent, root, localFieldCount);
    this.tvLogin = tvLogin;
  }
}
