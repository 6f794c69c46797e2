/*
 * Finds the seven main-layout views by id under the root and passes them, in declared order, to
 * the abstract constructor. The binding declares no variables, so invalidation, pending checks and
 * executeBindings do nothing.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A local field count of 0 means no observable objects are tracked, which matches
    // onFieldChange returning false.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.fl_main),
        root.findViewById(R.id.ll_tab),
        root.findViewById(R.id.tv_monitor),
        root.findViewById(R.id.tv_dispatch),
        root.findViewById(R.id.tv_operate),
        root.findViewById(R.id.tv_video),
        root.findViewById(R.id.tv_mine));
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
