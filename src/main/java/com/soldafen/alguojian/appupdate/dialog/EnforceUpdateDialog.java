/*
 * Shows a modal dialog with a message and a single update button, and it cannot be closed by the
 * back key or outside taps. The message and callback are stored at construction and bound in
 * onCreate after the layout is set.
 */
package com.soldafen.alguojian.appupdate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.soldafen.alguojian.appupdate.CallBack.EnforceUpDateCallback;
import com.soldafen.alguojian.appupdate.R;

/**
 *
 * 自定义强制更新dialog
 */

public class EnforceUpdateDialog extends Dialog {

    private EnforceUpDateCallback enforceUpDateCallback;
    private String message;

    private TextView upDate,content;

    public EnforceUpdateDialog(Context context, String message, EnforceUpDateCallback enforceUpDateCallback) {
        super(context, R.style.CustomDialog);
        this.enforceUpDateCallback = enforceUpDateCallback;
        this.message = message;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_enforce_update);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setCustomDialog();
    }

    private void setCustomDialog() {

        // These lookups only work after setContentView in onCreate; earlier they would return
        // null.
        content = findViewById(R.id.content);
        content.setText(message);
        upDate = findViewById(R.id.textView);

        upDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // There is no cancel button, so this callback is the dialog's only outcome, and it
                // fires before dismiss.
                enforceUpDateCallback.enforceUpdate();
                dismiss();
            }
        });


    }
}
