/*
 * Constructs that binding by looking up ten views by id under the root, then tags the root; there
 * are no variables, so all bind hooks are empty.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.R;

public class ActivityDisasterBindingImpl extends ActivityDisasterBinding {
  public ActivityDisasterBindingImpl(DataBindingComponent bindingComponent, View root) {
    // ll_dev is cast to TextView and banner_device to XBanner; the order must match the base
    // constructor's parameters or views land in the wrong fields.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.bmap_view),
        root.findViewById(R.id.ll_satellite),
        root.findViewById(R.id.iv_satellite),
        root.findViewById(R.id.ll_traffic),
        root.findViewById(R.id.iv_traffic),
        root.findViewById(R.id.fab_change),
        root.findViewById(R.id.fab_screen),
        root.findViewById(R.id.cv),
        root.findViewById(R.id.ll_dev),
        root.findViewById(R.id.banner_device));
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
