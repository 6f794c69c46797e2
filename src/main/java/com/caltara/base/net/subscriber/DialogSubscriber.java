package com.caltara.base.net.subscriber;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.caltara.base.net.BaseEntity;
import com.caltara.base.utils.LogUtil;

import rx.Subscriber;

/**
 * Subscriber of one request: shows a loading dialog on the activity while it runs (showDialog),
 * hands the data of a success to onCCSuccess, other codes to onBizError and toasts their message
 * when showError is set; onFinish runs once after success or failure.
 */
public abstract class DialogSubscriber<T> extends Subscriber<BaseEntity<T>> {

    private final Activity activity;
    private final boolean showError;
    private final boolean showDialog;
    private ProgressDialog dialog;

    public DialogSubscriber(Activity activity, boolean showError, boolean showDialog) {
        this.activity = activity;
        this.showError = showError;
        this.showDialog = showDialog;
    }

    protected abstract void onCCSuccess(T data);

    /**
     * Returns true when the error is fully handled; false lets the base toast the message.
     */
    protected boolean onBizError(BaseEntity entity) {
        // The default handles nothing, so a non-200 code is toasted when showError is set.
        return false;
    }

    protected void onFinish() {
        // dismiss is skipped once the activity is finishing. dialog is cleared either way, so a
        // second onFinish does nothing.
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void onStart() {
        // No dialog is shown without an activity or while it is finishing, and onFinish then finds
        // dialog null.
        if (showDialog && activity != null && !activity.isFinishing()) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("加载中...");
            dialog.show();
        }
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        // onCCSuccess receives data even when it is null.
        if (BaseEntity.SUCCESS.equals(entity.code)) {
            onCCSuccess(entity.data);
        } else if (!onBizError(entity) && showError) {
            toast(entity.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failure ends the stream without onCompleted, so onFinish has to be called here too.
        LogUtil.i("request failed: " + e);
        if (showError) {
            toast("网络异常，请稍后重试");
        }
        onFinish();
    }

    @Override
    public void onCompleted() {
        onFinish();
    }

    private void toast(String msg) {
        if (activity != null && msg != null) {
            // The application context lets the toast outlive the activity.
            Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
