/*
 * Holds the view and context passed at construction for subclasses to use.
 */
package com.caltara.base.base;

import android.content.Context;

public class BaseVMImpl<V extends BaseActivity> implements BaseVM {

    protected V mView;
    protected Context mContext;

    public BaseVMImpl(V view, Context context) {
        this.mView = view;
        this.mContext = context;
    }
}
