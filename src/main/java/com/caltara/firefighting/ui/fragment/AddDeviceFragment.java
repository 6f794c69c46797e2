/*
 * Shows a centered confirmation dialog for a new dispatch. It receives a serializable
 * AddDispatchInfoBean and a name through its arguments, and shows the name, the estimated hours,
 * any remarks and the list of requested vehicles. Confirm sends the bean through
 * NetModel.addDispatch. On success it toasts and finishes the host activity instead of only
 * dismissing the dialog. show() is the intended entry point, because it fills the argument keys
 * that initView reads.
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
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.AddDispatchInfoBean;
import com.caltara.firefighting.databinding.FragmentAdddeviceBinding;
import com.caltara.firefighting.net.NetModel;

public class AddDeviceFragment extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and binds it, then fills it through initView before returning the
        // view.
        View view = inflater.inflate(R.layout.fragment_adddevice, container);
        mBinding = DataBindingUtil.bind(view);
        initView();
        initData();
        return view;
    }

    FragmentAdddeviceBinding mBinding;

    /**
     * Collects the vehicle lines in initView; it starts empty for each new instance and is only
     * appended to.
     */
    private String device = "";

    private void initView() {
        // Both reads depend on show() having stored "infoBean" and "name"; a fragment made any
        // other way has no arguments here.
        AddDispatchInfoBean infoBean = (AddDispatchInfoBean) getArguments().getSerializable("infoBean");
        String name = getArguments().getString("name");

        mBinding.tvName.setText(name);
        mBinding.tvHour.setText(infoBean.getEstimateTime()+"小时");
        // Remarks replace the layout's default text only when non-empty.
        if (!StringUtil.isEmpty(infoBean.getRemarks())) {
            mBinding.tvRequst.setText(infoBean.getRemarks());
        }

        // Each car message becomes "title  N辆", with a newline after every entry but the last.
        // Example: entries (A, 2) and (B, 1) give "A  2辆\nB  1辆" with no trailing break.
        for (int i = 0; i < infoBean.getDispathchCarMsgs().size(); i++) {
            if (i == infoBean.getDispathchCarMsgs().size() - 1) {
                device += infoBean.getDispathchCarMsgs().get(i).getAllTitle()+"  "+infoBean.getDispathchCarMsgs().get(i).getNumber()+"辆";
            } else {
                device += infoBean.getDispathchCarMsgs().get(i).getAllTitle()+"  "+infoBean.getDispathchCarMsgs().get(i).getNumber()+"辆\n";
            }
        }
        mBinding.tvDevice.setText(device);

        mBinding.tvCancle.setOnClickListener(v -> dismiss());
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same bean the dialog displayed, so what the user confirmed is what
                // gets posted.
                addDispatch(infoBean);
            }
        });
    }


    public void addDispatch(AddDispatchInfoBean bean) {
        ObservableProxy.createProxy(NetModel.getInstance().addDispatch(bean)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object obj) {
                ToastUtils.show("添加成功");
                // Closes the whole host activity, not just this dialog, which also removes the
                // dialog with it.
                AddDeviceFragment.this.getActivity().finish();
            }
        });
    }


    /**
     * Packs the bean and name under the keys initView reads, then shows the dialog on the platform
     * fragment manager with the tag "MyDialogFragment". The other dialogs here use the same tag.
     */
    public static AddDeviceFragment show(Activity activity, AddDispatchInfoBean infoBean, String name) {
        AddDeviceFragment dialog = new AddDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("infoBean", infoBean);
        bundle.putString("name", name);
        dialog.setArguments(bundle);
        dialog.show(activity.getFragmentManager(), "MyDialogFragment");
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is used as plain embedded content, so there is no
        // window to style.
        if (getDialog() == null) {
            return;
        }
        // 透明背景、居中、宽度占满
        Window window = this.getDialog().getWindow();
        // A transparent background lets the layout draw its own rounded background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Centers the window and stretches it to full width, with height following the content.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }

    private void initData() {

    }
}
