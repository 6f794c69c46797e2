/*
 * Binds the settings layout to a SettingActivity variable. setActivity stores it, sets a dirty bit
 * under the lock and schedules a rebind. executeBindings then clears the bits and points five
 * click listeners at the activity's methods, or clears them when the activity is null.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.BR;
import com.caltara.firefighting.R;
import com.caltara.firefighting.ui.activity.SettingActivity;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {
  /**
   * Bit 1 marks the activity variable as changed; any nonzero value means a pass is pending.
   */
  private long mDirtyFlags;

  public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ll_update),
        root.findViewById(R.id.tv_new),
        root.findViewById(R.id.tv_notnew),
        root.findViewById(R.id.iv),
        root.findViewById(R.id.ll_changepwd),
        root.findViewById(R.id.ll_service),
        root.findViewById(R.id.ll_privacy),
        root.findViewById(R.id.tv_logout));
    setRootTag(root);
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
    // Only the activity id is accepted; any other id returns false so the caller learns the
    // variable does not belong here.
    if (BR.activity == variableId) {
      setActivity((SettingActivity) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setActivity(SettingActivity activity) {
    mActivity = activity;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.activity);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared before mActivity is read, so a setActivity arriving after the clear
    // sets the bit again and triggers another pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    SettingActivity activity = mActivity;
    // A null activity clears each of the five listeners. Otherwise each view calls the matching
    // activity method, which must accept a View.
    llUpdate.setOnClickListener(activity == null ? null : activity::clickUpdate);
    llChangepwd.setOnClickListener(activity == null ? null : activity::clickChangePwd);
    llService.setOnClickListener(activity == null ? null : activity::clickService);
    llPrivacy.setOnClickListener(activity == null ? null : activity::clickPrivacy);
    tvLogout.setOnClickListener(activity == null ? null : activity::clickLogout);
  }
}
