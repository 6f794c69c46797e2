/*
 * Binds an equipment category item: the constructor looks up the seven views by id, in exactly the
 * parent constructor's parameter order, and tags the root. It declares no variables, so rebinding
 * has no work, hasPendingBindings is always false and setVariable rejects every id.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.R;

public class ItemEquipcBindingImpl extends ItemEquipcBinding {
  public ItemEquipcBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.tv_title),
        root.findViewById(R.id.tv_civil_count),
        root.findViewById(R.id.ll_firefighting),
        root.findViewById(R.id.tv_firefighting_count),
        root.findViewById(R.id.ll_project),
        root.findViewById(R.id.tv_project),
        root.findViewById(R.id.rv_child_count));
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
