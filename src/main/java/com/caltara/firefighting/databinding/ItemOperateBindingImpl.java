/*
 * Supplies the binding for an item layout. The constructor looks up sixteen views in the inflated
 * root, hands them to the ItemOperateBinding constructor and tags the root. No variables or
 * observed fields are bound, so every update hook does nothing.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.R;

public class ItemOperateBindingImpl extends ItemOperateBinding {
  public ItemOperateBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The lookups are positional, so their order must match the superclass parameters. An id
    // missing from the layout leaves that field null, and 0 means no observable fields are
    // watched.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.iv_type),
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.iv_unfold),
        root.findViewById(R.id.tv_account),
        root.findViewById(R.id.tv_time),
        root.findViewById(R.id.ll_more),
        root.findViewById(R.id.tv_hour),
        root.findViewById(R.id.tv_dev),
        root.findViewById(R.id.tv_address),
        root.findViewById(R.id.tv_contact),
        root.findViewById(R.id.ll_other),
        root.findViewById(R.id.tv_other),
        root.findViewById(R.id.ll_remake),
        root.findViewById(R.id.tv_remake),
        root.findViewById(R.id.tv_feedback),
        root.findViewById(R.id.tv_detail));
    // Stores this binding on the root so the data binding library can return it from that view
    // later.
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
    // False tells the caller that this layout takes no variable with that id.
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
