/*
 * Tabbed screen of live streams: a ViewPager holds three LiveListFragment pages, one per source
 * type, and three header rows switch between them. Header clicks only move the pager, and the
 * pager's page-selected callback calls setSelect, so the header styling follows both clicks and
 * swipes through that one listener.
 */
package com.caltara.firefighting.ui.fragment;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.caltara.base.adapter.MyViewPagerAdapter;
import com.caltara.base.base.BaseFragment;
import com.caltara.firefighting.R;
import com.caltara.firefighting.databinding.FragmentLiveBinding;
import com.caltara.firefighting.viewmodel.FragmentVM;

public class LiveFragment extends BaseFragment<FragmentLiveBinding, FragmentVM> {

    /**
     * Page titles handed to the adapter; their order matches the fragments array and the tvs and
     * lines arrays.
     */
    private String[] titles = {"手持终端", "无人机", "消防车"};
    private TextView[] tvs;
    private View[] lines;
    @Override
    protected FragmentVM createVM() {
        return new FragmentVM(this,mContext);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.fragment_live);
    }

    @Override
    protected void initView() {

        // tvs and lines are parallel arrays indexed by page position, and setSelect relies on both
        // holding the same three entries.
        tvs = new TextView[]{mBinding.tvPhone, mBinding.tvUav,mBinding.tvCar};
        lines = new View[]{mBinding.linePhone, mBinding.lineUav, mBinding.lineCar};

        Fragment[] fragments = new Fragment[3];
        // Each page gets the type string it later sends with its stream-list requests.
        fragments[0] = LiveListFragment.newInstance("app");
        fragments[1] = LiveListFragment.newInstance("uav");
        fragments[2] = LiveListFragment.newInstance("vehicle");

        // getChildFragmentManager is used because the pages are nested inside this fragment.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager(), getActivity(), fragments, titles);
        mBinding.vp.setAdapter(adapter);

        mBinding.rlPhone.setOnClickListener(v -> {
            mBinding.vp.setCurrentItem(0);
        });

        mBinding.rlUav.setOnClickListener(v -> {
            mBinding.vp.setCurrentItem(1);
        });

        mBinding.rlCar.setOnClickListener(v -> {
            mBinding.vp.setCurrentItem(2);
        });

        mBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setSelect(int position)
    {
        // Example: position 1 bolds tvUav and shows lineUav, while tvPhone and tvCar turn normal
        // and linePhone and lineCar are set GONE. A position outside 0 to 2 leaves every tab
        // unselected.
        for(int i=0;i<tvs.length;i++)
        {
            if(position==i)
            {
                tvs[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                lines[i].setVisibility(View.VISIBLE);
            }
            else
            {
                tvs[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                lines[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {

    }
}
