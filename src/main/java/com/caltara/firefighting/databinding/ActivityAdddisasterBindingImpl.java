/*
 * Builds that binding by looking up each view under the inflated root by id, then tags the root;
 * no variables or observed fields exist, so every bind hook is empty.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.R;

public class ActivityAdddisasterBindingImpl extends ActivityAdddisasterBinding {
  public ActivityAdddisasterBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Lookups must stay in the base constructor's parameter order; each result is cast to the
    // parameter type, and an id absent from the layout yields null in that field.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.bmap_view),
        root.findViewById(R.id.iv_location),
        root.findViewById(R.id.ll_search),
        root.findViewById(R.id.cv_address),
        root.findViewById(R.id.et_name),
        root.findViewById(R.id.tv_type),
        root.findViewById(R.id.tv_address),
        root.findViewById(R.id.et_remake),
        root.findViewById(R.id.cv_people),
        root.findViewById(R.id.et_nam),
        root.findViewById(R.id.et_mobile),
        root.findViewById(R.id.et_job));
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
