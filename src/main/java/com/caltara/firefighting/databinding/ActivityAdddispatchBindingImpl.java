/*
 * Constructs that binding by finding nine views by id under the root and tagging the root; it has
 * no variables, so binding hooks do nothing.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.R;

public class ActivityAdddispatchBindingImpl extends ActivityAdddispatchBinding {
  public ActivityAdddispatchBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ids are looked up in the base constructor's parameter order; swapping two would put the
    // wrong view in a field or fail the cast.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.rv_add),
        root.findViewById(R.id.ll_add),
        root.findViewById(R.id.tv_add),
        root.findViewById(R.id.ll_jian),
        root.findViewById(R.id.et_count),
        root.findViewById(R.id.ll_jia),
        root.findViewById(R.id.et_request),
        root.findViewById(R.id.tv_confirm));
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
