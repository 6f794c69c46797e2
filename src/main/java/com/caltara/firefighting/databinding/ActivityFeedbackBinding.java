/*
 * Abstract binding holding a RecyclerView, a feedback EditText and a submit TextView from one
 * layout, each stored as the subclass passes it.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  public final RecyclerView rvType;

  public final EditText etFeedback;

  public final TextView tvSubmit;

  /**
   * Views are kept in parameter order and not checked for null.
   */
  protected ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView rvType, EditText etFeedback, TextView tvSubmit) {
    super(bindingComponent, root, localFieldCount);
    this.rvType = rvType;
    this.etFeedback = etFeedback;
    this.tvSubmit = tvSubmit;
  }
}
