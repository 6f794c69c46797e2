/*
 * Gives BaseToastStyle a fixed look: translucent black background, near-opaque white text, and
 * corner, text and padding sizes given in dp and converted by dp2px.
 */
package com.soldafen.alguojian.appupdate;

import android.content.Context;

import com.hjq.toast.style.BaseToastStyle;

/**
 *    desc   : Toast样式
 */
public class ToastStyle extends BaseToastStyle {

    public ToastStyle(Context context) {
        super(context);
    }

    /**
     * 背景颜色
     */
    @Override
    public int getBackgroundColor() {
        // ARGB color: alpha 0x88 (136 of 255) over black.
        return 0x88000000;
    }

    /**
     * 文本颜色
     */
    @Override
    public int getTextColor() {
        // ARGB color: alpha 0xEE over white, so the text is nearly opaque.
        return 0xEEFFFFFF;
    }

    /**
     * 圆角大小
     */
    @Override
    public int getCornerRadius() {
        return dp2px(6f);
    }

    /**
     * 文字大小
     */
    @Override
    public float getTextSize() {
        return dp2px(14f);
    }

    /**
     * 左边的padding
     */
    @Override
    public int getPaddingStart() {
        return dp2px(12f);
    }

    /**
     * 上边的padding
     */
    @Override
    public int getPaddingTop() {
        return dp2px(8f);
    }
}
