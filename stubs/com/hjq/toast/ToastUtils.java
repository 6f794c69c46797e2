/*
 * Stand-in for ToastUtils (com.hjq.toast), which no registry serves. show() puts up an Android
 * Toast in the style given to initStyle; before init it uses the app context of the current
 * screen.
 */
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.caltara.base.utils.AppHelper;
import com.hjq.toast.style.BaseToastStyle;

public class ToastUtils {
    private static Context context;
    private static BaseToastStyle style;

    public static void init(Application application) {
        context = application;
    }

    public static void initStyle(BaseToastStyle toastStyle) {
        style = toastStyle;
    }

    public static void show(CharSequence text) {
        // Unlike the library, which throws IllegalStateException when show runs before init, this
        // falls back to another context and returns silently when there is none.
        Context ctx = context != null ? context : AppHelper.getContext();
        if (ctx == null) {
            return;
        }
        Toast toast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT);
        if (style != null) {
            TextView view = new TextView(ctx);
            view.setText(text);
            view.setTextColor(style.getTextColor());
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
            view.setPadding(style.getPaddingStart(), style.getPaddingTop(), style.getPaddingStart(), style.getPaddingTop());
            GradientDrawable background = new GradientDrawable();
            background.setColor(style.getBackgroundColor());
            background.setCornerRadius(style.getCornerRadius());
            view.setBackground(background);
            toast.setView(view);
        }
        toast.show();
    }
}
