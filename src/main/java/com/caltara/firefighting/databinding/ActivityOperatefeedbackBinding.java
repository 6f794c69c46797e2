/*
 * Holds the feedback layout's single EditText as a public final field, set once through the
 * constructor, so the activity can read the entered text directly.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

public abstract class ActivityOperatefeedbackBinding extends ViewDataBinding {
  public final EditText etFeedback;

  protected ActivityOperatefeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText etFeedback) {
    super(bindingComponent, root, localFieldCount);
    this.etFeedback = etFeedback;
  }
}
