/*
 * Plays one video full screen with SuperPlayerView. VideoActivity.startActivity passes the video's
 * id and title as intent extras, which initView reads back. initData builds a player model from
 * them and starts playback. Leaving full-screen or pressing the small return button finishes the
 * activity. onPause and onDestroy forward to the player so it pauses and releases with the
 * activity.
 */
package com.caltara.firefighting.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.StatusBarUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.databinding.ActivityVideoBinding;
import com.caltara.firefighting.viewmodel.ActivityVM;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.v3.SuperPlayerVideoId;

public class VideoActivity extends BaseActivity<ActivityVideoBinding, ActivityVM> {
    @Override
    protected ActivityVM createVM() {
        // Returns no view model, and no code in this class uses mVM.
        return null;
    }

    private String id,title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the display awake while this window is visible, so a long video does not let the
        // screen time out.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_video);
    }

    @Override
    public void initView() {
        hideTitle();
        id = getString("id");
        title = getString("title");
    }

    @Override
    public void initData() {
        // The model's title and the videoId's fileId come from the extras read in initView;
        // playWithModel starts playback with them.
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = 0;// 配置 AppId
        model.title = title;
        SuperPlayerVideoId svi = new SuperPlayerVideoId();
        svi.fileId = id;
        model.videoId = svi;
        mBinding.videoView.playWithModel(model);
        // Only two callbacks act: exiting full-screen or pressing the small return button finishes
        // the activity, since this screen exists just to show the video. The others are left
        // empty.
        mBinding.videoView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {

            }

            @Override
            public void onStopFullScreenPlay() {
                finish();
            }

            @Override
            public void onClickFloatCloseBtn() {

            }

            @Override
            public void onClickSmallReturnBtn() {
                finish();
            }

            @Override
            public void onStartFloatWindowPlay() {

            }
        });
    }

    /**
     * Launches from whatever BaseActivity.getActivity() returns, under the keys "id" and "title"
     * that initView reads back with getString.
     */
    public static void startActivity(String id, String title) {
        Intent intent = new Intent(getActivity(), VideoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title",title);
        getActivity().startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player after the activity pauses, so playback stops when the screen is
        // covered or left.
        mBinding.videoView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's resources once the activity is destroyed.
        mBinding.videoView.release();
    }
}
