/*
 * Shows a modal two-button confirmation dialog with a caller-supplied message. The constructor
 * only stores the message and callback, and onCreate binds them to the views. Either button
 * forwards to the callback and then dismisses.
 */
package com.soldafen.alguojian.appupdate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.soldafen.alguojian.appupdate.CallBack.ClickCallback;
import com.soldafen.alguojian.appupdate.R;

/**
 *
 * 自定义dialog
 */

public class ConfirmDialog extends Dialog {

    private ClickCallback clickCallback;
    private String message;


    private TextView sureBtn,cancelBtn,content;

    public ConfirmDialog(Context context, String message, ClickCallback clickCallback) {
        // Uses the CustomDialog style resource instead of the default dialog theme.
        super(context,R.style.CustomDialog);
        this.clickCallback = clickCallback;
        this.message = message;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // With back key and outside taps blocked, the two buttons are the dialog's own ways to
        // close.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Must follow setContentView, because findViewById searches the layout just set and would
        // return null before it.
        setCustomDialog();
    }

    private void setCustomDialog() {

        sureBtn = findViewById(R.id.dialog_confirm_sure);
        cancelBtn = findViewById(R.id.dialog_confirm_cancle);
        content = findViewById(R.id.content);

        content.setText(message);

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The callback runs before dismiss, while the dialog is still showing.
                clickCallback.success();
                dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallback.cancel();
                dismiss();

            }
        });




    }
}
