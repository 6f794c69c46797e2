package com.caltara.base.base;

import android.content.Context;

/**
 * Holds the owning fragment and its context for subclasses.
 */
public class BaseFragVMImpl<V extends BaseFragment> implements BaseVM {

    protected V mView;
    protected Context mContext;

    /**
     * The fragment and context are held for the view model's whole lifetime.
     */
    public BaseFragVMImpl(V view, Context context) {
        this.mView = view;
        this.mContext = context;
    }
}
