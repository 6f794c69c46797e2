/*
 * Plays a live stream: the caller passes a stream address, whose .m3u8 name is switched to .flv
 * before it goes to a TXLivePlayer drawing into the layout's video view. The screen stays on while
 * the activity is open, and an end-of-stream dialog appears when the player reports either of two
 * events. Playback stops when the activity is destroyed.
 */
package com.caltara.firefighting.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.StatusBarUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.databinding.ActivitySeeliveBinding;
import com.caltara.firefighting.ui.fragment.EndLiveFragment;
import com.caltara.firefighting.viewmodel.ActivityVM;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

public class SeeLiveActivity extends BaseActivity<ActivitySeeliveBinding, ActivityVM> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }


    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_seelive);
    }

    @Override
    public void initView() {
        hideTitle();
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        flvUrl = getString("url");
        // Only the .m3u8 part is swapped: live/a.m3u8 becomes live/a.flv, and an address without
        // it is used unchanged.
        flvUrl = flvUrl.replace(".m3u8", ".flv");
        LogUtil.i(flvUrl);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }


    private String flvUrl;
    private TXLivePlayer mLivePlayer;

    @Override
    public void initData() {
        mLivePlayer = new TXLivePlayer(getActivity());
        mLivePlayer.setPlayerView(mBinding.videoView);
        mLivePlayer.startPlay(flvUrl, 1);
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        mPlayConfig.setEnableMessage(true);
        mLivePlayer.setConfig(mPlayConfig);
        mLivePlayer.setRenderMode(1);
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                // 断开连接或播放结束时提示直播已结束
                if (i == -2301 || i == 2006) {
                    EndLiveFragment.show(mContext);
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
    }

    /**
     * Puts the address under the url key that initView reads back.
     */
    public static void startActivity(String url) {
        Intent intent = new Intent(getActivity(), SeeLiveActivity.class);
        intent.putExtra("url", url);
        getActivity().startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback and releases the video view only when a player was created.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true); // true 代表清除最后一帧画面
            mBinding.videoView.onDestroy();
        }
    }
}
