/*
 * Holds three TextViews, a plain View and a Button from one layout as final fields, set once by
 * the constructor from views the subclass finds by id.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class FragmentUpdateBinding extends ViewDataBinding {
  public final TextView tvVersions;

  public final TextView tvContent;

  public final TextView tvNext;

  public final View viewLine;

  public final Button btn;

  /**
   * The three TextView parameters share a type, so their order must match the order of the ids
   * passed in.
   */
  protected FragmentUpdateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvVersions, TextView tvContent, TextView tvNext, View viewLine, Button btn) {
    super(bindingComponent, root, localFieldCount);
    this.tvVersions = tvVersions;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.viewLine = viewLine;
    this.btn = btn;
  }
}
