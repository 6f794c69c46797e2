/*
 * Binds this device item by finding tv_name and line once in the constructor and tagging the root;
 * with no variables declared, each rebinding override does nothing.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.R;

public class ItemDevice2BindingImpl extends ItemDevice2Binding {
  public ItemDevice2BindingImpl(DataBindingComponent bindingComponent, View root) {
    // The two lookups follow the parent's parameter order, name before line.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.line));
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
