/*
 * Confirms that a piece of equipment has arrived. The equipment id comes in through the argument
 * show() sets, and confirm sends it via NetModel.setArrive. On success it toasts, posts
 * "refreshcar" on the default EventBus and dismisses. The dialog shares the fragment_enddisaster
 * layout with the end and dispatch dialogs, replacing only the title with a fixed question.
 */
package com.caltara.firefighting.ui.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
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

import com.hjq.toast.ToastUtils;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.net.ObservableProxy;
import com.caltara.base.net.subscriber.DialogSubscriber;
import com.caltara.firefighting.R;
import com.caltara.firefighting.databinding.FragmentEnddisasterBinding;
import com.caltara.firefighting.net.NetModel;

import de.greenrobot.event.EventBus;

public class DispatchArriveFragment extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enddisaster, container);
        mBinding = DataBindingUtil.bind(view);
        initView();
        initData();
        return view;
    }

    FragmentEnddisasterBinding mBinding;

    private void initView() {
        // Read from the "equipId" key that show() stores; the confirm lambda captures it and
        // passes it to setArrive.
        String equipId = getArguments().getString("equipId");

        mBinding.tvTitle.setText("确定将该装备状态设置成已到达吗？");
        mBinding.tvCancle.setOnClickListener(v -> dismiss());
        mBinding.tvConfirm.setOnClickListener(v -> setArrive(equipId));
    }

    public void setArrive(String equipId) {
        // The request goes through ObservableProxy and a DialogSubscriber bound to the current
        // BaseActivity activity; only the success path is handled here.
        ObservableProxy.createProxy(NetModel.getInstance().setArrive(equipId)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object obj) {
                ToastUtils.show("设置成功");
                // Signals listeners of the "refreshcar" string to reload equipment state once the
                // change is accepted.
                EventBus.getDefault().post("refreshcar");
                DispatchArriveFragment.this.dismiss();
            }
        });
    }


    /**
     * Creates the dialog with the equipment id as its only argument and shows it on the platform
     * fragment manager with the shared tag "MyDialogFragment".
     */
    public static DispatchArriveFragment show(Activity activity,String equipId) {
        DispatchArriveFragment dialog = new DispatchArriveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("equipId", equipId);
        dialog.setArguments(bundle);
        dialog.show(activity.getFragmentManager(), "MyDialogFragment");
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // No window to adjust when the fragment is not running as a dialog.
        if (getDialog() == null) {
            return;
        }
        // 透明背景、居中、宽度占满
        Window window = this.getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Centers the dialog with full width and height fitted to the content.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }

    private void initData() {

    }
}
