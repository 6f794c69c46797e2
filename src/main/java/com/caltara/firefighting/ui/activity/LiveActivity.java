/*
 * Shows a camera preview and pushes it as a live stream, keeping the stream's home orientation in
 * step with the screen. initView builds the push config and pusher, starts the preview and
 * registers an observer on the system auto-rotate setting. initData asks the view model for a push
 * URL for this device and id, and initPushUrl starts pushing to a given URL. Orientation is
 * recomputed in setRotationForActivity, which is reached from initView, from every configuration
 * change and from the observer. onDestroy unregisters the observer, then stops the push and the
 * preview.
 */
package com.caltara.firefighting.ui.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.AppHelper;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.StatusBarUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.databinding.ActivityLiveBinding;
import com.caltara.firefighting.viewmodel.ActivityVM;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

public class LiveActivity extends BaseActivity<ActivityLiveBinding, ActivityVM> {

    private static final int VIDEO_SRC_CAMERA = 0;                          // 摄像头（前置或后置）
    private static final int VIDEO_SRC_SCREEN = 1;                          // 截屏

    private TXLivePushConfig mLivePushConfig;
    private TXLivePusher mLivePusher;
    private int mVideoSrc = VIDEO_SRC_CAMERA;
    /**
     * Picks the home orientation and render rotation in initView; nothing shown here changes it
     * from true.
     */
    boolean mIsPortrait = true;
    /**
     * Read from the "id" extra in initView (default 0) and sent with the device id when the push
     * URL is requested.
     */
    private int id;
    private ActivityRotationObserver rotationObserver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the display awake for as long as this window is shown, so a long stream is not cut
        // off by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_live);
    }

    @Override
    public void initView() {
        hideTitle();
        // The observer is registered before mLivePusher exists, but its Handler is on the main
        // looper, so onChange cannot run until initView has returned.
        initListener();
        this.id = getInt("id", 0);
        mLivePushConfig = new TXLivePushConfig();
        mLivePusher = new TXLivePusher(this);

        // Starts on the rear camera; ivSwitch toggles between cameras later.
        mLivePushConfig.setFrontCamera(false);
        int rotation = 0;
        // Portrait gives home orientation 1 with render rotation 0; the other branch gives 0 with
        // 90.
        if (mIsPortrait) {
            mLivePushConfig.setHomeOrientation(1);
        } else {
            mLivePushConfig.setHomeOrientation(0);
            rotation = 90;
        }
        mLivePusher.setRenderRotation(rotation);

        //判断系统是否有锁定竖屏，如果没有，需要转屏
        if (isActivityCanRotation(this)) {
            // When auto-rotate is on, this overwrites the home orientation from the current
            // display rotation and resets render rotation to 0. Nothing is pushing yet, so its
            // restart branch is skipped.
            setRotationForActivity();
        }

        // The config has to be applied before the preview starts so the preview uses the chosen
        // camera and orientation.
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.startCameraPreview(mBinding.txLive);

        mBinding.ivBack.setOnClickListener(v -> {
            LiveActivity.this.finish();
        });
        mBinding.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLivePusher.switchCamera();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first means later setting changes no longer reach the pusher while it is
        // being stopped.
        if (rotationObserver != null) {
            rotationObserver.stopObserver();
        }
        mLivePusher.stopPusher();
        mLivePusher.stopCameraPreview(true);
    }

    private void initListener() {
        rotationObserver = new ActivityRotationObserver(new Handler(Looper.getMainLooper()));
        rotationObserver.startObserver();
    }

    @Override
    public void initData() {
        mVM.getPushUrl(AppHelper.getDeviceId(), id);
    }

    public void initPushUrl(String url) {

        // Only a result of -5 is checked, and it is only logged; every other result, including
        // failures, is left unhandled here.
        int result = mLivePusher.startPusher(url);
        if (result == -5) {
            LogUtil.i("startRTMPPush: license 校验失败");
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Static launcher that uses the base class's current activity; the id extra is read back in
     * initView.
     */
    public static void startActivity(int id) {
        Intent intent = new Intent(getActivity(), LiveActivity.class);
        intent.putExtra("id", id);
        getActivity().startActivity(intent);
    }

    /**
     * Gets onChange on the main thread because it is built with a main-looper Handler in
     * initListener.
     */
    private class ActivityRotationObserver extends ContentObserver {

        ContentResolver mResolver;

        public ActivityRotationObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }

        //当系统的"自动旋转"设置项发生变化时，系统会回调此方法
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            LogUtil.i("调用了吗");
            // When auto-rotate is switched off, the portrait values from initView are forced back
            // (home orientation 1, render rotation 0). They are applied only if a push is running;
            // otherwise they just stay in mLivePushConfig.
            boolean enable = isActivityCanRotation(LiveActivity.this);
            //如果系统没有开启自动旋转，则不进行横竖屏的逻辑处理
            if (enable) {
                setRotationForActivity();
            } else {
                mLivePushConfig.setHomeOrientation(1);
                mLivePusher.setRenderRotation(0);
                if (mLivePusher.isPushing()) {
                    mLivePusher.setConfig(mLivePushConfig);
                }
            }

        }

        //系统设置中"自动旋转"的观察者
        public void startObserver() {
            // Passing false watches only the auto-rotate setting's own URI, not any URIs below it.
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs on every configuration change, whether or not auto-rotate is enabled.
        setRotationForActivity();
    }

    //判断系统自动旋转开关是否开启
    public boolean isActivityCanRotation(Context context) {
        //获取系统根据感应旋转的设置，开启 ： value = 1，关闭 ： value = 0 ,默认0。
        int sysSetVal = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        // A missing setting reads as 0 and counts as off; any nonzero value counts as on.
        if (sysSetVal == 0) {
            return false;
        } else {
            LogUtil.i(sysSetVal + "---");
            return true;
        }
    }


    // 根据屏幕方向设置推流画面的方向
    private void setRotationForActivity() {
        int screen_rotation = this.getWindowManager().getDefaultDisplay().getRotation();
        int rotation;
        // Display rotation maps to home orientation as ROTATION_0→1, ROTATION_90→0,
        // ROTATION_270→2, ROTATION_180→3, anything else→1. For example, a display reporting
        // ROTATION_90 sets home orientation 0.
        switch (screen_rotation) {
            case Surface.ROTATION_0:
                rotation = 1;
                break;
            case Surface.ROTATION_90:
                rotation = 0;
                break;
            case Surface.ROTATION_270:
                rotation = 2;
                break;
            case Surface.ROTATION_180:
                rotation = 3;
                break;
            default: {
                rotation = 1;
            }
            break;
        }
        // Always resets render rotation to 0, so the 90 that initView can set does not survive a
        // call here.
        mLivePusher.setRenderRotation(0);
        mLivePushConfig.setHomeOrientation(rotation);
        // While pushing, the config is re-applied and the preview is restarted on the same view so
        // the new orientation takes effect. Otherwise the change waits in mLivePushConfig and
        // takes effect only if a later setConfig applies it, as initView does.
        if (mLivePusher.isPushing()) {
            mLivePusher.setConfig(mLivePushConfig);
            mLivePusher.stopCameraPreview(true);
            mLivePusher.startCameraPreview(mBinding.txLive);
        }
    }
}
