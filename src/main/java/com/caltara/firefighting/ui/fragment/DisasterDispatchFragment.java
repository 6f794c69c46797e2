/*
 * Asks the user to confirm moving a piece of equipment to a named disaster. The name and a
 * DispatchmsgBean arrive through arguments set by show(). Confirm sends the bean via
 * NetModel.dispatch. On success it toasts, posts "refreshcar" on the default EventBus and
 * dismisses. The dialog reuses the fragment_enddisaster layout, changing only its title text.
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
import com.caltara.firefighting.bean.DispatchmsgBean;
import com.caltara.firefighting.databinding.FragmentEnddisasterBinding;
import com.caltara.firefighting.net.NetModel;

import de.greenrobot.event.EventBus;

public class DisasterDispatchFragment extends DialogFragment {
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
        String name = getArguments().getString("name");
        // Both values come from the keys show() stores; the bean is what confirm sends unchanged.
        DispatchmsgBean bean = (DispatchmsgBean) getArguments().getSerializable("bean");

        // Builds the question from the disaster name, e.g. name "X" reads "确定将该装备调度至X灾情吗？".
        mBinding.tvTitle.setText("确定将该装备调度至"+name+"灾情吗？");
        mBinding.tvCancle.setOnClickListener(v -> dismiss());
        mBinding.tvConfirm.setOnClickListener(v -> dispatch(bean));
    }

    public void dispatch(DispatchmsgBean bean) {
        ObservableProxy.createProxy(NetModel.getInstance().dispatch(bean)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object obj) {
                ToastUtils.show("调度成功");
                // Tells subscribers that take string events to reload. DispatchFragment's refresh
                // reacts only to "refreshlist" and "dispatch", so it ignores this string.
                EventBus.getDefault().post("refreshcar");
                // Dismisses only after the request succeeds; cancel dismisses with no request.
                DisasterDispatchFragment.this.dismiss();
            }
        });
    }


    /**
     * Stores the name and bean under the keys initView reads, then shows the dialog on the
     * platform fragment manager with the shared tag "MyDialogFragment".
     */
    public static DisasterDispatchFragment show(Activity activity,String name,DispatchmsgBean bean) {
        DisasterDispatchFragment dialog = new DisasterDispatchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putSerializable("bean", bean);
        dialog.setArguments(bundle);
        dialog.show(activity.getFragmentManager(), "MyDialogFragment");
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no dialog window to style when the fragment is not shown as a dialog.
        if (getDialog() == null) {
            return;
        }
        // 透明背景、居中、宽度占满
        Window window = this.getDialog().getWindow();
        // The transparent background, centered gravity and full width with wrapped height make the
        // layout control its own look.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }

    private void initData() {

    }
}
