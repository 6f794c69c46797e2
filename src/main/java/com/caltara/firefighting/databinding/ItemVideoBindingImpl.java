/*
 * Binds a VideoBean's title into tvTitle. setBean and invalidateAll mark mDirtyFlags and request a
 * rebind. executeBindings then clears the flags and copies the title, and the flags are touched
 * only under the instance lock.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.BR;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.VideoBean;

public class ItemVideoBindingImpl extends ItemVideoBinding {
  private long mDirtyFlags;

  public ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.tv_title));
    setRootTag(root);
    // Marks the binding dirty at once, so the first rebind runs even if setBean is never called
    // and leaves the title empty.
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
    // Any other id is refused with false. For the bean id, a value that is not a VideoBean throws
    // ClassCastException.
    if (BR.bean == variableId) {
      setBean((VideoBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setBean(VideoBean bean) {
    mBean = bean;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.bean);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared before mBean is read, so a setBean arriving after this point sets
      // them again and gets its own rebind.
      mDirtyFlags = 0;
    }
    VideoBean bean = mBean;
    // A null bean clears the title.
    tvTitle.setText(bean == null ? null : bean.getTitle());
  }
}
