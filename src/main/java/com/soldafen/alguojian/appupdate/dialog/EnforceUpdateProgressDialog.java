/*
 * Shows a modal, non-cancellable progress bar with an N/100 label and closes itself at 100. The
 * views are found in onCreate, so the dialog must already be created, for example by show(),
 * before setProgress is called.
 */
package com.soldafen.alguojian.appupdate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldafen.alguojian.appupdate.R;

/**
 * 自定义dialog
 */

public class EnforceUpdateProgressDialog extends Dialog {
    private Context mContext;
    private ProgressBar progressBar;
    private TextView textProgress;

    public EnforceUpdateProgressDialog(@NonNull Context mContext) {
        super(mContext, R.style.CustomDialog);
        this.mContext = mContext;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        progressBar = findViewById(R.id.progressBar);
        textProgress = findViewById(R.id.textProgress);

    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // Example: 42 shows "42/100"; the label assumes a 0 to 100 range.
        textProgress.setText(progress + "/100");
        // Only the exact value 100 dismisses; 99 leaves the dialog open.
        if (100 == progress) {
            dismiss();
        }

    }
}
