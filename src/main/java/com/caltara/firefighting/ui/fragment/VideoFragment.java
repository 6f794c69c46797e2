/*
 * Top-level video screen: a two-page ViewPager holding the live page and the recorded-video list,
 * with two header views that switch pages and are restyled on each page change. The search box
 * posts a SearchBean over the default EventBus, and VideoChildFragment handles that through its
 * search subscriber. The live button requests camera, microphone and phone-state permissions
 * before opening DisasterListActivity.
 */
package com.caltara.firefighting.ui.fragment;

import android.Manifest;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.caltara.base.adapter.MyViewPagerAdapter;
import com.caltara.base.base.BaseFragment;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.SearchBean;
import com.caltara.firefighting.databinding.FragmentVideoBinding;
import com.caltara.firefighting.ui.activity.DisasterListActivity;
import com.caltara.firefighting.viewmodel.FragmentVM;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.greenrobot.event.EventBus;

public class VideoFragment extends BaseFragment<FragmentVideoBinding, FragmentVM> {
    /**
     * Two empty pager titles; the visible tab labels are tvLive and tvVideo, which onPageSelected
     * styles.
     */
    String[] titles = new String[]{"", ""};

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.fragment_video);
    }

    @Override
    protected void initView() {
        // Tapping a header only moves the pager; onPageSelected then restyles the headers.
        mBinding.rlLive.setOnClickListener(view -> mBinding.vp.setCurrentItem(0));
        mBinding.rlVideo.setOnClickListener(view -> mBinding.vp.setCurrentItem(1));
        mBinding.ivLive.setOnClickListener(view -> getPermission());
        // The order fixes the indices used by the header listeners and onPageSelected: 0 is live,
        // 1 is the recorded list.
        Fragment[] fragments = new Fragment[]{new LiveFragment(), new VideoChildFragment()};
        // The pages are this fragment's children, so they live and are restored with its view.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager(), getActivity(), fragments, titles);
        mBinding.vp.setAdapter(adapter);
        mBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The selected header gets bold 18sp text and its underline, and the other gets
                // normal 16sp text. The search bar appears only on page 1, the recorded list.
                if (i == 0) {
                    mBinding.tvLive.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mBinding.tvLive.setTextSize(18);
                    mBinding.tvVideo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mBinding.tvVideo.setTextSize(16);

                    mBinding.lineLive.setVisibility(View.VISIBLE);
                    mBinding.lineVideo.setVisibility(View.GONE);
                    mBinding.llSearch.setVisibility(View.GONE);
                } else {
                    mBinding.tvVideo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mBinding.tvVideo.setTextSize(18);
                    mBinding.tvLive.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mBinding.tvLive.setTextSize(16);

                    mBinding.lineLive.setVisibility(View.GONE);
                    mBinding.lineVideo.setVisibility(View.VISIBLE);
                    mBinding.llSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and returning true consumes it.
                // The trimmed text is posted even when empty, which clears the title filter in
                // VideoChildFragment.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = mBinding.etSearch.getText().toString().trim();
                    SearchBean searchBean = new SearchBean(search);
                    EventBus.getDefault().post(searchBean);
                    hideInputForce();
                    return true;
                }
                return false;
            }
        });
    }

    public void getPermission() {
        // RxPermissions emits one boolean for the whole request, true only when all three
        // permissions are granted.
        new RxPermissions(getActivity())
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (granted) {
                        startActivity(DisasterListActivity.class);

                    } else {// permission denied
                        toast("请开启必要权限");
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected FragmentVM createVM() {
        // No view model is used here, so createVM returns null.
        return null;
    }

}
