/*
 * Stand-in for EasyPopup (com.zyyoona7.popup), which no registry serves: a PopupWindow wrapper
 * whose setters return it. apply() inflates the content and calls initViews at once.
 * showAtAnchorView places the popup against the anchor by gravity codes, Y: 0 centre, 1 above,
 * 2 below, 3 align top, 4 align bottom; X: 0 centre, 1 left of, 2 right of, 3 align left, 4 align
 * right; then shifts it by (x, y). When dimming is on, the window behind is dimmed while it shows.
 */
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class EasyPopup {
    private Context context;
    private int layoutId;
    private View contentView;
    private PopupWindow popup;
    private OnViewListener viewListener;
    private float dimValue = 0.7f;
    private boolean dimEnabled;
    private boolean focusAndOutside = true;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContext(Context context) {
        this.context = context;
        return this;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        dimEnabled = enable;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        viewListener = listener;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        this.height = height;
        return this;
    }

    public EasyPopup apply() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popup = new PopupWindow(contentView, width, height, focusAndOutside);
        popup.setOutsideTouchable(focusAndOutside);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (viewListener != null) {
            viewListener.initViews(contentView, this);
        }
        return this;
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (popup.isShowing()) {
            return;
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(unspecified, unspecified);
        int w = width > 0 ? width : contentView.getMeasuredWidth();
        int h = height > 0 ? height : contentView.getMeasuredHeight();
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        int left;
        switch (xGravity) {
            case 1: left = at[0] - w; break;
            case 2: left = at[0] + aw; break;
            case 3: left = at[0]; break;
            case 4: left = at[0] + aw - w; break;
            default: left = at[0] + (aw - w) / 2; break;
        }
        int top;
        switch (yGravity) {
            case 1: top = at[1] - h; break;
            case 2: top = at[1] + ah; break;
            case 3: top = at[1]; break;
            case 4: top = at[1] + ah - h; break;
            default: top = at[1] + (ah - h) / 2; break;
        }
        popup.showAtLocation(anchor, Gravity.START | Gravity.TOP, left + x, top + y);
        if (dimEnabled) {
            View window = popup.getContentView().getRootView();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = dimValue;
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(window, params);
        }
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }
}
