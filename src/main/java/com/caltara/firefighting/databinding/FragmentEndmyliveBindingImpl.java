/*
 * Wraps the root view without looking up any children, tags the root with this binding and leaves
 * every update method empty, so the binding only holds and identifies the root.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FragmentEndmyliveBindingImpl extends FragmentEndmyliveBinding {
  public FragmentEndmyliveBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Zero: no observable fields are tracked.
    super(bindingComponent, root, 0);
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
