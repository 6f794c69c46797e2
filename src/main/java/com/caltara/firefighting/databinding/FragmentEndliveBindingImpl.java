/*
 * Finds the one confirm view under root, stores it through the parent constructor and tags root;
 * it has no variables and no pending work.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.R;

public class FragmentEndliveBindingImpl extends FragmentEndliveBinding {
  public FragmentEndliveBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.tv_confirm));
    // Without this tag the binding could not be recovered from its root view.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, since no state is ever marked for rebinding.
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
