/*
 * Finds eight views under root and binds one MineFragment, whose click methods become listeners on
 * six layouts. setFragment stores it, marks it dirty and requests a rebind; executeBindings then
 * installs one method reference per layout, or null while no fragment is set.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.BR;
import com.caltara.firefighting.R;
import com.caltara.firefighting.ui.fragment.MineFragment;

public class FragmentMineBindingImpl extends FragmentMineBinding {
  /**
   * Bit 1 marks the fragment as changed; it is read and written only under this object's lock.
   */
  private long mDirtyFlags;

  public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.ll_msg),
        root.findViewById(R.id.tv_count),
        root.findViewById(R.id.ll_product),
        root.findViewById(R.id.ll_feedback),
        root.findViewById(R.id.ll_help),
        root.findViewById(R.id.ll_setting),
        root.findViewById(R.id.ll_about));
    setRootTag(root);
    // Ensures a first binding pass runs even if no fragment is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.fragment == variableId) {
      setFragment((MineFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setFragment(MineFragment fragment) {
    mFragment = fragment;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.fragment);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared before mFragment is read, so a setFragment arriving mid-pass sets the
      // bit again and triggers another pass instead of being lost.
      mDirtyFlags = 0;
    }
    MineFragment fragment = mFragment;
    // Each reference is bound to the fragment as read at the start of this pass.
    llMsg.setOnClickListener(fragment == null ? null : fragment::clickMsg);
    llProduct.setOnClickListener(fragment == null ? null : fragment::clickProduct);
    llFeedback.setOnClickListener(fragment == null ? null : fragment::clickFeedback);
    llHelp.setOnClickListener(fragment == null ? null : fragment::clickHelp);
    llSetting.setOnClickListener(fragment == null ? null : fragment::clickSetting);
    llAbout.setOnClickListener(fragment == null ? null : fragment::clickAbout);
  }
}
