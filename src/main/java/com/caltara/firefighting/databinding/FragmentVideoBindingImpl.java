/*
 * Finds ten views under root by id, passes them to the parent constructor in its order and tags
 * root with the binding; no variables exist, so nothing is ever marked dirty or rebound.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.R;

public class FragmentVideoBindingImpl extends FragmentVideoBinding {
  public FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Zero local fields means onFieldChange has nothing to observe; the ids follow the parent's
    // parameter list one to one.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.rl_live),
        root.findViewById(R.id.tv_live),
        root.findViewById(R.id.line_live),
        root.findViewById(R.id.rl_video),
        root.findViewById(R.id.tv_video),
        root.findViewById(R.id.line_video),
        root.findViewById(R.id.ll_search),
        root.findViewById(R.id.et_search),
        root.findViewById(R.id.iv_live),
        root.findViewById(R.id.vp));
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
