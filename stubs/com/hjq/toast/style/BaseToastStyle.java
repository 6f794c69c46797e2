/*
 * Stand-in for ToastUtils (com.hjq.toast), which no registry serves: a toast's look, which the
 * app's ToastStyle fills in.
 */
package com.hjq.toast.style;

import android.content.Context;

public abstract class BaseToastStyle {
    private final Context context;

    public BaseToastStyle(Context context) {
        this.context = context;
    }

    protected int dp2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public abstract int getBackgroundColor();

    public abstract int getTextColor();

    public abstract int getCornerRadius();

    public abstract float getTextSize();

    public abstract int getPaddingStart();

    public abstract int getPaddingTop();
}
