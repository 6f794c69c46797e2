/*
 * Fragment base that reuses the activity frame layout with its title bar hidden, so content and
 * error panel work as in BaseActivity. onCreateView sets mContext to the host activity and
 * registers with EventBus through BaseActivity.register. It then calls createVM and
 * setContentLayout(). initView and initData run in onViewCreated, and onDestroyView unregisters.
 * Because registration and content setup belong to the view's lifetime, they run again each time
 * the fragment's view is recreated.
 */
package com.caltara.base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltara.base.R;

import de.greenrobot.event.EventBus;

/**
 * Fragment base with the same order as BaseActivity: mContext, the frame, EventBus registration,
 * createVM, setContentLayout, then initView and initData once the view exists.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseVM> extends Fragment {

    protected B mBinding;
    protected VM mVM;
    protected Context mContext;
    protected View contentView;
    private ViewGroup flContent;
    private View llError;

    protected abstract VM createVM();

    protected abstract void setContentLayout();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity; it is attached by the time onCreateView runs.
        mContext = getActivity();
        View root = inflater.inflate(R.layout.layout_base, container, false);
        // The frame's title row is hidden for fragments.
        root.findViewById(R.id.rl_title).setVisibility(View.GONE);
        flContent = root.findViewById(R.id.fl_content);
        llError = root.findViewById(R.id.ll_error);
        // register skips a fragment that is already registered or has no subscriber methods.
        BaseActivity.register(this);
        mVM = createVM();
        // The content is attached here, so contentView and mBinding exist before initView runs in
        // onViewCreated.
        setContentLayout();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so initView and initData are repeated when the view is
        // rebuilt.
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView; a rebuilt view registers again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    protected void setContentLayout(int layoutRes) {
        // Same placement and binding rule as BaseActivity.setContentLayout(int): the child goes at
        // index 0 and is bound only when its root tag is a String.
        contentView = LayoutInflater.from(mContext).inflate(layoutRes, flContent, false);
        flContent.addView(contentView, 0);
        if (contentView.getTag() instanceof String) {
            mBinding = DataBindingUtil.bind(contentView);
        }
    }

    /**
     * The search is limited to the error panel's own subtree.
     */
    public void showError(int imageRes, String text) {
        ((ImageView) llError.findViewById(R.id.iv_error)).setImageResource(imageRes);
        ((TextView) llError.findViewById(R.id.tv_error)).setText(text);
        llError.setVisibility(View.VISIBLE);
    }

    public void hideError() {
        llError.setVisibility(View.GONE);
    }

    public void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(mContext, cls));
    }

    /**
     * Delegates only when the host is a BaseActivity; otherwise nothing happens.
     */
    public void hideInputForce() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideInputForce();
        }
    }

    public LinearLayoutManager getVertiaclManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    public LinearLayoutManager getHorizontallManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
    }

    public GridLayoutManager getGridManager(int spanCount) {
        return new GridLayoutManager(mContext, spanCount);
    }
}
