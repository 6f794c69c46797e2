/*
 * Binds a dispatch item to a DispatchBean: setBean, also reached through setVariable, stores the
 * bean, raises the dirty flag and asks for a rebind, and executeBindings clears the flag and
 * copies name, creation time string and address into three TextViews. The flag is only touched
 * under the instance lock.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.caltara.firefighting.BR;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.DispatchBean;

public class ItemDispatchBindingImpl extends ItemDispatchBinding {
  /**
   * Bit 1 means the bean still needs binding; zero means nothing is pending.
   */
  private long mDirtyFlags;

  public ItemDispatchBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.iv_type),
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.tv_time),
        root.findViewById(R.id.tv_address),
        root.findViewById(R.id.iv_edit),
        root.findViewById(R.id.tv_add),
        root.findViewById(R.id.tv_detail),
        root.findViewById(R.id.tv_end));
    setRootTag(root);
    // Marks the binding dirty so the first pass writes the initial null bean as empty texts.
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
    // Only BR.bean is accepted; any other id returns false so the caller knows it was not handled.
    if (BR.bean == variableId) {
      setBean((DispatchBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setBean(DispatchBean bean) {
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
      mDirtyFlags = 0;
    }
    DispatchBean bean = mBean;
    // With a null bean each text is set to null, which a TextView shows as empty.
    tvName.setText(bean == null ? null : bean.getName());
    tvTime.setText(bean == null ? null : bean.getCreationTimeStr());
    tvAddress.setText(bean == null ? null : bean.getAddress());
  }
}
