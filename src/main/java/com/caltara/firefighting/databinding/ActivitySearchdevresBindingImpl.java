/*
 * Looks up the nineteen device-result views by id under the root and passes them, in constructor
 * order, to the abstract binding. No variables or observed fields exist, so every rebinding hook
 * is empty or returns false, and this class sets no text or listeners itself.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.R;

public class ActivitySearchdevresBindingImpl extends ActivitySearchdevresBinding {
  public ActivitySearchdevresBindingImpl(DataBindingComponent bindingComponent, View root) {
    // With ten TextView parameters, a misordered TextView id would pass the cast and simply bind
    // the wrong view.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.bmap_view),
        root.findViewById(R.id.ll_satellite),
        root.findViewById(R.id.iv_satellite),
        root.findViewById(R.id.ll_traffic),
        root.findViewById(R.id.iv_traffic),
        root.findViewById(R.id.fab_ref),
        root.findViewById(R.id.cv_info),
        root.findViewById(R.id.tv_no),
        root.findViewById(R.id.tv_year),
        root.findViewById(R.id.iv_close),
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.tv_time),
        root.findViewById(R.id.tv_address),
        root.findViewById(R.id.ll_contact),
        root.findViewById(R.id.tv_contact),
        root.findViewById(R.id.tv_phone),
        root.findViewById(R.id.tv_info),
        root.findViewById(R.id.tv_dispatch),
        root.findViewById(R.id.tv_arrive));
    // Storing the binding in the root's tag lets the library return this same instance for the
    // view.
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
