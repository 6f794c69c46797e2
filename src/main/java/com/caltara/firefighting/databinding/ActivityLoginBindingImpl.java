/*
 * Looks up each login view by id under the root and hands it to the abstract constructor. The
 * layout declares no variables, so every rebinding hook below is empty or returns false.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ids must follow the superclass parameter order. Otherwise the implicit cast fails or the
    // wrong view is bound.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.et_name),
        root.findViewById(R.id.et_pwd),
        root.findViewById(R.id.iv_eye),
        root.findViewById(R.id.tv_login),
        root.findViewById(R.id.tv_user),
        root.findViewById(R.id.tv_privacy));
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
