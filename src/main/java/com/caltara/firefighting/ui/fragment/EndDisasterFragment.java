/*
 * Confirmation dialog for ending one disaster record. show() packs the disaster name and id into
 * the arguments, and onCreateView binds the layout and wires its buttons from those arguments.
 * Confirming sends the end request through NetModel; on success it shows a toast, posts
 * "refreshlist" on the default EventBus for listening screens, and closes itself. onStart restyles
 * the dialog window each time it becomes visible.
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

public class EndDisasterFragment extends DialogFragment {

    FragmentEnddisasterBinding mBinding;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_enddisaster,container);
        mBinding = DataBindingUtil.bind(view);
        initView();
        initData();
        return view;
    }

    private void initView() {

        // Both values come from the Bundle built in show(), so an instance created without those
        // arguments gets null from getArguments() here.
        String name = getArguments().getString("name");
        int id = getArguments().getInt("id");
        // The disaster name is embedded in the question text, so the title names the record being
        // ended.
        mBinding.tvTitle.setText("确定结束"+name+"吗？");

        // Cancel only closes the dialog; no request is sent.
        mBinding.tvCancle.setOnClickListener(v->{
            dismiss();
        });
        mBinding.tvConfirm.setOnClickListener(v->{
            endDisaster(id);
        });
    }

    private void initData()
    {

    }

    public void endDisaster(int id)
    {
        // dismiss() is called only inside the success callback, so the dialog stays open until
        // that callback runs.
        ObservableProxy.createProxy(NetModel.getInstance().endDisaster(id)).subscribe(new DialogSubscriber(BaseActivity.getActivity(),true,true) {
            @Override
            protected void onCCSuccess(Object data) {
                ToastUtils.show("结束成功");
                EventBus.getDefault().post("refreshlist");
                EndDisasterFragment.this.dismiss();
            }
        });
    }

    public static EndDisasterFragment show(Activity activity, String name, int id)
    {
        EndDisasterFragment dialog = new EndDisasterFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putInt("id", id);
        dialog.setArguments(args);
        // Attached through the activity's framework FragmentManager, with the same tag
        // EndLiveFragment uses.
        dialog.show(activity.getFragmentManager(), "MyDialogFragment");
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and the window setup is
        // skipped then.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // The transparent background lets the layout's own shape show; the window is centred,
            // as wide as its parent and as tall as its content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
