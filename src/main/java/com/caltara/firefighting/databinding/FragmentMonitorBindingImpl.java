/*
 * Finds thirteen views under root and binds one MonitorFragment whose click methods serve as
 * listeners for eight of them. setFragment stores it, sets the dirty bit and requests a rebind;
 * executeBindings clears the bit, reads the fragment once and installs a method reference on each
 * of the eight views, or null when no fragment is set.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.BR;
import com.caltara.firefighting.R;
import com.caltara.firefighting.ui.fragment.MonitorFragment;

public class FragmentMonitorBindingImpl extends FragmentMonitorBinding {
  /**
   * Only bit 1 is used, for the fragment variable; access is synchronized on this object.
   */
  private long mDirtyFlags;

  public FragmentMonitorBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.bmap_view),
        root.findViewById(R.id.ll_search),
        root.findViewById(R.id.rl_msg),
        root.findViewById(R.id.tv_count),
        root.findViewById(R.id.ll_satellite),
        root.findViewById(R.id.iv_satellite),
        root.findViewById(R.id.ll_traffic),
        root.findViewById(R.id.iv_traffic),
        root.findViewById(R.id.fab_screen),
        root.findViewById(R.id.cv),
        root.findViewById(R.id.fab_location),
        root.findViewById(R.id.ll_dev),
        root.findViewById(R.id.banner_device));
    setRootTag(root);
    // Runs a first pass at the next rebind so all eight listeners are set, to null if no fragment
    // has arrived yet.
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
      setFragment((MonitorFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setFragment(MonitorFragment fragment) {
    mFragment = fragment;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    // Tells observers of this binding that the fragment changed, before the rebind happens.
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
      // The flag is reset before mFragment is read, so a setFragment arriving during this pass
      // marks the binding again and schedules another pass.
      mDirtyFlags = 0;
    }
    MonitorFragment fragment = mFragment;
    fabScreen.setOnClickListener(fragment == null ? null : fragment::clickScreen);
    cv.setOnClickListener(fragment == null ? null : fragment::clickRef);
    llSatellite.setOnClickListener(fragment == null ? null : fragment::clickSatellite);
    llTraffic.setOnClickListener(fragment == null ? null : fragment::clickTraffic);
    fabLocation.setOnClickListener(fragment == null ? null : fragment::clickLocation);
    rlMsg.setOnClickListener(fragment == null ? null : fragment::clickMsg);
    llSearch.setOnClickListener(fragment == null ? null : fragment::clickSearch);
    llDev.setOnClickListener(fragment == null ? null : fragment::clickDev);
  }
}
