/*
 * Presents an update prompt built from an UpdateBean and starts the download when the user agrees.
 * show() packs the bean and beta flag into arguments, and initView reads them back to fill the
 * version and release notes. The button requests storage permission, passes the bean's URL to
 * AppDownload, and installs through UpdateAppReceiver when progress reports 100. Forced updates
 * hide the skip option and keep the dialog open.
 */
package com.soldafen.alguojian.appupdate.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soldafen.alguojian.appupdate.AppDownload;
import com.soldafen.alguojian.appupdate.CallBack.UpdateProgressCallBack;
import com.soldafen.alguojian.appupdate.R;
import com.soldafen.alguojian.appupdate.ToastStyle;
import com.soldafen.alguojian.appupdate.UpdateAppReceiver;
import com.soldafen.alguojian.appupdate.bean.UpdateBean;
import com.hjq.toast.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

public class UpdateFragment extends DialogFragment {

    private View view;
    /**
     * Created and registered in initView; the download listener later calls it to start
     * installation.
     */
    UpdateAppReceiver updateAppReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Stored before initView runs, because initView looks up every widget through this field.
        view = inflater.inflate(R.layout.fragment_update, container);
        initView();
        initData();
        return view;
    }


    private void initView() {
        ToastUtils.init(getActivity().getApplication());
        ToastUtils.initStyle(new ToastStyle(getActivity()));
        Activity activity = getActivity();
        TextView tvVersions = view.findViewById(R.id.tv_versions);
        TextView tvContent = view.findViewById(R.id.tv_content);
        Button button = view.findViewById(R.id.btn);
        TextView tv = view.findViewById(R.id.tv_next);
        View viewLine = view.findViewById(R.id.view_line);
        UpdateBean bean = (UpdateBean) getArguments().getSerializable("bean");
        boolean isBeta = getArguments().getBoolean("isBeta");
        // With no bean, the method stops here, so no text, listeners or receiver are set up.
        if (bean == null) return;
        // Forced updates hide the skip text and its divider, leaving the download button as the
        // only choice.
        if (bean.isForce()) {
            tv.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        // Example: versionName 2.1 with isBeta true shows "V2.1 Beta"; otherwise it shows "V2.1".
        if (isBeta) {
            tvVersions.setText("V" + bean.getVersionName() + " Beta");
        } else {
            tvVersions.setText("V" + bean.getVersionName());
        }
        tvContent.setText(bean.getContent());
        setCancelable(false);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The receiver is registered on the host activity for the action below and gets the
        // activity through setNotification before any download starts.
        updateAppReceiver = new UpdateAppReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.caltara.firefighting");
        activity.registerReceiver(updateAppReceiver, filter);
        updateAppReceiver.setNotification(activity);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission result arrives asynchronously, and true means
                // WRITE_EXTERNAL_STORAGE was granted.
                new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        // Optional updates close the dialog at once; forced ones keep it showing
                        // while the download runs.
                        if (!bean.isForce()) {
                            dismiss();
                        }
                        ToastUtils.show("开始下载");
                        // Built from the bean's URL with an empty version name and the enforce
                        // flag off.
                        AppDownload.into(activity).
                                setUpdatePath(bean.getUrl()).
                                setNotificationIcon(R.mipmap.logo).
                                setVersionName("").
                                setEnforceUpdate(false).
                                setDownProgressListener(new UpdateProgressCallBack() {
                                    @Override
                                    public void downloadProgress(int progress) {
                                        if (100 == progress) {
                                            updateAppReceiver.startInstall(activity);
                                        }
                                    }
                                }).
                                startUpdate();
                    } else {
                        Toast.makeText(activity, "拒绝了权限不能下载app", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    private void initData() {
    }

    /**
     * Arguments are retained by the framework, so the bean and flag are still there if the
     * fragment is recreated.
     */
    public static UpdateFragment show(Activity activity, UpdateBean bean, boolean isBeta) {
        UpdateFragment fragment = new UpdateFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putBoolean("isBeta", isBeta);
        fragment.setArguments(args);
        fragment.show(activity.getFragmentManager(), "MyDialogFragment");
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null when the fragment is not shown as a dialog, so the window is
        // styled only when one exists.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // With a transparent window background only the inflated layout is drawn, which is
            // full width and as tall as its content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

    }
}
