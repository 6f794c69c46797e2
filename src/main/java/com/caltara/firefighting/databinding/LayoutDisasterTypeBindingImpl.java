/*
 * Looks up tv_fire and tv_other, passes them to the superclass and tags the root. With no
 * variables bound, setVariable refuses every id and the rebind hooks do nothing.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.R;

public class LayoutDisasterTypeBindingImpl extends LayoutDisasterTypeBinding {
  public LayoutDisasterTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The order matters: the first lookup becomes tvFire and the second tvOther.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.tv_fire),
        root.findViewById(R.id.tv_other));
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
