/*
 * Activity base that wraps each screen's layout in a shared frame (title bar, content area, error
 * panel). It binds that layout when it is a data-binding layout and tracks every live instance in
 * a static list. Subclasses supply createVM, setContentLayout(), initView and initData, and
 * onCreate calls them in that order after the frame and EventBus are ready. getActivity and
 * closeApp work across all instances through the shared list.
 */
package com.caltara.base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltara.base.R;
import com.caltara.base.utils.AppHelper;
import com.caltara.base.utils.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * Activity base: draws the title bar, binds the content layout and keeps the list of open
 * activities. onCreate runs mContext, the frame, setStatusBar, EventBus registration, createVM,
 * setContentLayout, initView and initData in that order.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseVM> extends AppCompatActivity {

    /**
     * Shared by every BaseActivity in creation order: onCreate adds each instance and onDestroy
     * removes it.
     */
    private static final List<BaseActivity> activities = new ArrayList<>();

    protected B mBinding;
    protected VM mVM;
    protected Activity mContext;
    protected View contentView;
    protected TextView tvRight;
    private View titleBar;
    private TextView tvTitle;
    private ImageView ivRight;
    private ViewGroup flContent;
    private View llError;

    protected abstract VM createVM();

    protected abstract void setContentLayout();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs on every create, so AppHelper's context is set before any subclass hook uses it.
        AppHelper.init(this);
        activities.add(this);
        // super is called because this class inflates layout_base as the frame; subclasses place
        // their own layout inside fl_content with setContentLayout(int).
        super.setContentView(R.layout.layout_base);
        titleBar = findViewById(R.id.rl_title);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        ivRight = findViewById(R.id.iv_right);
        flContent = findViewById(R.id.fl_content);
        llError = findViewById(R.id.ll_error);
        findViewById(R.id.iv_left).setOnClickListener(v -> clickIvLeft());
        tvRight.setOnClickListener(v -> clickTvRight());
        ivRight.setOnClickListener(v -> clickIvRight());
        setStatusBar();
        // Registered before the subclass hooks run, so events posted during initView or initData
        // can reach this screen.
        register(this);
        // The view model exists before setContentLayout and initView, so both can use mVM.
        mVM = createVM();
        setContentLayout();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        activities.remove(this);
        super.onDestroy();
    }

    /**
     * Registers a screen with EventBus; a screen without @Subscribe methods stays unregistered.
     */
    static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException noSubscriberMethods) {
                // nothing to deliver to this screen
            }
        }
    }

    /**
     * The layout is inflated against flContent so its layout params resolve. It is then added at
     * index 0, before any children the frame already has, so those children draw over it.
     */
    protected void setContentLayout(int layoutRes) {
        contentView = LayoutInflater.from(this).inflate(layoutRes, flContent, false);
        flContent.addView(contentView, 0);
        // Only a root whose tag is a String is bound. With a plain layout, mBinding stays null.
        if (contentView.getTag() instanceof String) {
            mBinding = DataBindingUtil.bind(contentView);
        }
    }

    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * The newest open activity that is not finishing, else the newest one.
     */
    public static BaseActivity getActivity() {
        // Searches newest first. With [A, B] where B is finishing, A is returned; when both are
        // finishing, B is returned. An empty list gives null.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void closeApp() {
        // The loop runs over a copy, so it does not depend on the shared list while onDestroy
        // removes entries.
        for (BaseActivity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void hideTitle() {
        titleBar.setVisibility(View.GONE);
    }

    public void setRightTv(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
    }

    public void setRightImage(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(View.VISIBLE);
    }

    public void clickIvLeft() {
        finish();
    }

    public void clickTvRight() {
    }

    public void clickIvRight() {
    }

    public void showError(int imageRes, String text) {
        ((ImageView) findViewById(R.id.iv_error)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.tv_error)).setText(text);
        llError.setVisibility(View.VISIBLE);
    }

    public void hideError() {
        llError.setVisibility(View.GONE);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Overloads Context.getString(int). It reads an Intent extra and returns null when the extra
     * is missing.
     */
    public String getString(String key) {
        return getIntent().getStringExtra(key);
    }

    /**
     * Returns def when the Intent has no int extra under key.
     */
    public int getInt(String key, int def) {
        return getIntent().getIntExtra(key, def);
    }

    public Serializable getObj(String key) {
        return getIntent().getSerializableExtra(key);
    }

    public LinearLayoutManager getVertiaclManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    public LinearLayoutManager getHorizontallManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    }

    public GridLayoutManager getGridManager(int spanCount) {
        return new GridLayoutManager(this, spanCount);
    }

    /**
     * Does nothing when no view has focus.
     */
    public void hideInputForce() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
