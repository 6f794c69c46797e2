/*
 * Keeps one dirty flag for the EditDisasterActivity variable: setActivity or invalidateAll sets it
 * and requests a rebind, and executeBindings clears it and wires six clickable views to the
 * activity's handlers, or clears those listeners when the activity is null.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.BR;
import com.caltara.firefighting.R;
import com.caltara.firefighting.ui.activity.EditDisasterActivity;

public class ActivityEditdisasterBindingImpl extends ActivityEditdisasterBinding {
  /**
   * Bit 1 marks the activity as changed; only read or written inside synchronized(this).
   */
  private long mDirtyFlags;

  public ActivityEditdisasterBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.tv_disaster),
        root.findViewById(R.id.tv_address),
        root.findViewById(R.id.ll_type),
        root.findViewById(R.id.tv_type),
        root.findViewById(R.id.ll_notes),
        root.findViewById(R.id.tv_notes),
        root.findViewById(R.id.ll_name),
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.ll_mobile),
        root.findViewById(R.id.tv_mobile),
        root.findViewById(R.id.ll_job),
        root.findViewById(R.id.tv_job),
        root.findViewById(R.id.tv_edit));
    setRootTag(root);
    // Starts dirty so the first rebind runs even if no activity is ever set.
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
    // BR.activity is the only id accepted; false tells the caller the variable does not belong to
    // this layout.
    if (BR.activity == variableId) {
      setActivity((EditDisasterActivity) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setActivity(EditDisasterActivity activity) {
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
    synchronized (this) {
      // Flags are cleared before mActivity is read, so a setActivity during this pass marks the
      // binding dirty again and gets its own rebind.
      mDirtyFlags = 0;
    }
    // One local snapshot keeps all six listeners pointing at the same activity.
    EditDisasterActivity activity = mActivity;
    // A null activity removes each listener rather than keeping an old one.
    llType.setOnClickListener(activity == null ? null : activity::choiceType);
    llNotes.setOnClickListener(activity == null ? null : activity::clickNotes);
    llName.setOnClickListener(activity == null ? null : activity::clickName);
    llMobile.setOnClickListener(activity == null ? null : activity::clickMobile);
    llJob.setOnClickListener(activity == null ? null : activity::clickJob);
    tvEdit.setOnClickListener(activity == null ? null : activity::clickEdit);
  }
}
