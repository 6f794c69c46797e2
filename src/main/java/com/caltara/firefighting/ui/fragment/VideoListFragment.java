/*
 * Time-range screen with four tabs, "all", last three months, last month and last week, shown in a
 * horizontal RecyclerView above a four-page ViewPager. The two are kept in step both ways: tapping
 * a tab moves the pager, and swiping the pager marks the matching tab.
 */
package com.caltara.firefighting.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltara.base.adapter.MyViewPagerAdapter;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.BaseFragment;
import com.caltara.firefighting.R;
import com.caltara.firefighting.adapter.VideoTopAdapter;
import com.caltara.firefighting.databinding.FragmentVideolistBinding;
import com.caltara.firefighting.viewmodel.FragmentVM;

import java.util.Arrays;
import java.util.List;

public class VideoListFragment extends BaseFragment<FragmentVideolistBinding, FragmentVM> {
    private VideoTopAdapter topAdapter;
    /**
     * Shared by the tab strip and the pager, so tab i and page i always correspond.
     */
    private String[] titles = new String[]{"全部", "近三月", "近一月", "近一周"};

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.fragment_videolist);
    }

    @Override
    protected void initView() {
        mBinding.rvTop.setLayoutManager(getHorizontallManager());
        initTitle();
        // initTitle runs first, so topAdapter already exists before any page change can reach it.
        initFragments();
    }

    private void initFragments() {
        // Four separate instances of the same child, one per time-range tab.
        Fragment[] fragments = new Fragment[]{new VideoListChildFragment(), new VideoListChildFragment(), new VideoListChildFragment(), new VideoListChildFragment()};
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager(), getActivity(), fragments, titles);
        mBinding.vp.setAdapter(adapter);
        mBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Guards against page events arriving before the tab adapter exists.
                if (topAdapter != null)
                    topAdapter.setSelect(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initTitle() {
        // Arrays.asList gives a fixed-size list view over titles, not a copy.
        List<String> list = Arrays.asList(titles);
        topAdapter = new VideoTopAdapter(mContext, list);
        mBinding.rvTop.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // The tab is marked directly as well as through the pager, because setCurrentItem
                // to the page already showing does not call onPageSelected.
                topAdapter.setSelect(position);
                mBinding.vp.setCurrentItem(position);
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
