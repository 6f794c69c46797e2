/*
 * One page of live streams for a single source type. newInstance stores the type in the arguments,
 * initView reads it back and sets up a two-column grid with pull-to-refresh, and every load goes
 * through FragmentVM.getPlayUrls with that type. initLiveList renders a result and finshLoad stops
 * the refresh indicator. The "livefinish" and "video" strings reaching refresh also trigger a
 * reload.
 */
package com.caltara.firefighting.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.BaseFragment;
import com.caltara.firefighting.R;
import com.caltara.firefighting.adapter.LiveAdapter;
import com.caltara.firefighting.bean.LiveBean;
import com.caltara.firefighting.databinding.FragmentLivelistBinding;
import com.caltara.firefighting.ui.activity.SeeLiveActivity;
import com.caltara.firefighting.viewmodel.FragmentVM;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class LiveListFragment extends BaseFragment<FragmentLivelistBinding, FragmentVM> implements OnRefreshListener {

    /**
     * Source type from the arguments, one of "app", "uav" or "vehicle" when created by
     * LiveFragment.
     */
    private String type;
    @Override
    protected FragmentVM createVM() {
        return new FragmentVM(this,mContext);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.fragment_livelist);
    }

    @Override
    protected void initView() {

        mBinding.smart.setEnableRefresh(true);
        mBinding.smart.setOnRefreshListener(this);
        type = getArguments().getString("type");
        mBinding.rvLive.setLayoutManager(getGridManager(2));
    }

    @Override
    protected void initData() {
        // Only this first load passes true; pull-to-refresh and event-driven reloads pass false.
        mVM.getPlayUrls(type,true);
    }

    public void initLiveList(List<LiveBean> list)
    {
        // On an empty list the old cards are dropped and the empty view is shown.
        if(list.size()==0)
        {
            mBinding.llEmpty.setVisibility(View.VISIBLE);
            mBinding.rvLive.setAdapter(null);
        }
        else
        {
            mBinding.llEmpty.setVisibility(View.GONE);
            // A new adapter is built for each result, so each load replaces the list rather than
            // appending to it.
            LiveAdapter adapter = new LiveAdapter(mContext,list,type);
            mBinding.rvLive.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View convertView, RecyclerView.ViewHolder holder, int position) {

                    // The listener captures the same list the adapter shows, so position indexes
                    // the tapped entry. Example: a play URL ending "stream.m3u8" opens as
                    // "stream.flv"; String.replace changes every occurrence.
                    String url=list.get(position).getPlayUrl().replace(".m3u8",".flv");
                    SeeLiveActivity.startActivity(url);
                }
            });
        }
    }

    public static LiveListFragment newInstance(String type)
    {
        Bundle bundle = new Bundle();
        bundle.putString("type",type);

        LiveListFragment liveListFragment = new LiveListFragment();
        liveListFragment.setArguments(bundle);

        return liveListFragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mVM.getPlayUrls(type,false);
    }

    public void finshLoad()
    {
        mBinding.smart.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(String msg)
    {
        // Both strings trigger the same reload; "livefinish" is posted by EndLiveFragment when a
        // stream is closed.
        if("livefinish".equals(msg))
        {
            mVM.getPlayUrls(type,false);
        }
        if("video".equals(msg))
        {
            mVM.getPlayUrls(type,false);
        }
    }
}
