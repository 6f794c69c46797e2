/*
 * Shows a paged, pull-to-refresh list of recorded videos, filtered by source, time range and title
 * search. Each trigger (first load, pull, load-more, a popup choice, a SearchBean event or a
 * "video" String event) sets type and calls searchVideos. searchVideos builds a SearchVideoBean
 * from the shared filter fields and hands it to the view model. The answer comes back through
 * initVideos, and finishLoad stops the refresh layout's spinners. type is the mode shared by both
 * halves: 1 loads a fresh first page and 2 appends the next one.
 */
package com.caltara.firefighting.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.BaseFragment;
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.adapter.VideoAdapter;
import com.caltara.firefighting.bean.SearchBean;
import com.caltara.firefighting.bean.SearchVideoBean;
import com.caltara.firefighting.bean.VideoBean;
import com.caltara.firefighting.bean.VideoListBean;
import com.caltara.firefighting.databinding.FragmentVideochildBinding;
import com.caltara.firefighting.databinding.LayoutLiveTypeBinding;
import com.caltara.firefighting.databinding.LayoutVideoTypeBinding;
import com.caltara.firefighting.ui.activity.VideoActivity;
import com.caltara.firefighting.viewmodel.FragmentVM;
import com.zyyoona7.popup.EasyPopup;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class VideoChildFragment extends BaseFragment<FragmentVideochildBinding, FragmentVM> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Title filter sent with each query; null means no title filter, and search() sets it back to
     * null for a blank key.
     */
    private String title = null;
    /**
     * Source filter; "app" matches the handheld option that the first popup preselects.
     */
    private String appName = "app";
    /**
     * Number of the last page shown; a load-more asks for the page after it.
     */
    private int pageNumber = 1;
    /**
     * The last query sent; only its answer is shown, so an older one still in flight is dropped.
     */
    private SearchVideoBean query;
    /**
     * Page size sent with every query, also used as the step between page numbers.
     */
    private int size = 20;
    /**
     * Time-range choice read by searchVideos: 1 is all time, 2, 3 and 4 are the last 90, 30 and 7
     * days.
     */
    private int timeType = 1;
    private EasyPopup easyPopup1;
    private EasyPopup easyPopup2;
    /**
     * Recomputed from timeType on each search; null leaves that side of the range open.
     */
    private Long startTime = null;
    private Long endTime = null;
    /**
     * Handed to the adapter and only changed in place (clear, addAll), never reassigned, so the
     * adapter and the click handler see the same list.
     */
    private List<VideoBean> videoBeans = new ArrayList<>();
    VideoAdapter adapter;
    /**
     * 1 means reload from page 1 and replace the list, 2 means fetch the next page and append;
     * every caller sets it just before searchVideos.
     */
    int type = 1;

    @Override
    protected FragmentVM createVM() {
        return new FragmentVM(this, mContext);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.fragment_videochild);
    }

    @Override
    protected void initView() {
        // Both gestures start enabled; initVideos later turns load-more off once every result is
        // shown.
        mBinding.smart.setEnableRefresh(true);
        mBinding.smart.setEnableLoadMore(true);
        mBinding.smart.setOnRefreshListener(this);
        mBinding.smart.setOnLoadMoreListener(this);

        // The popups must exist before the llLive and llVideo click handlers below can show them.
        initPop();
        mBinding.rvVideo.setLayoutManager(getVertiaclManager());
        adapter = new VideoAdapter(mContext, videoBeans);
        mBinding.rvVideo.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // position indexes videoBeans directly, the same list the adapter draws.
                VideoActivity.startActivity(videoBeans.get(position).getVideoId(), videoBeans.get(position).getTitle());
            }
        });
        mBinding.llLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup1.showAtAnchorView(v, 2, 0, 0, 0);
            }
        });
        mBinding.llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup2.showAtAnchorView(v, 2, 0, 0, 0);
            }
        });
    }

    /**
     * Builds the query from the current filters and hands it to the view model; the result comes
     * back through initVideos, which advances pageNumber only then, so a failed load-more asks for
     * the same page again.
     */
    private void searchVideos() {
        SearchVideoBean searchVideoBean = new SearchVideoBean();
        // 第一页
        searchVideoBean.setPageNumber(type == 1 ? 1 : pageNumber + 1);
        searchVideoBean.setPageSize(size);
        searchVideoBean.setAppName(appName);
        searchVideoBean.setTitle(title);
        // Each window ends now. For case 2, 90*24*60*60 = 7,776,000 still fits in an int, and
        // multiplying by 1000L gives 7,776,000,000 ms as a long, so the subtraction cannot
        // overflow.
        switch (timeType) {
            case 1:
                startTime = null;
                endTime = null;
                break;
            case 2:
                endTime = System.currentTimeMillis();
                startTime = endTime - 90 * 24 * 60 * 60 * 1000L;
                break;
            case 3:
                endTime = System.currentTimeMillis();
                startTime = endTime - 30 * 24 * 60 * 60 * 1000L;
                break;
            case 4:
                endTime = System.currentTimeMillis();
                startTime = endTime - 7 * 24 * 60 * 60 * 1000L;
                break;
        }
        searchVideoBean.setStartTime(startTime);
        searchVideoBean.setEndTime(endTime);
        // Recorded before the request goes out, so that a reply to any earlier query fails the
        // check in initVideos.
        query = searchVideoBean;
        mVM.getVideos(searchVideoBean);
    }

    /**
     * Total match count reported with the last first-page result; only mode 1 updates it.
     */
    private int totalSize = 0;

    /**
     * Called with a page of results and the query that asked for it. The answer to a query that is
     * no longer the last one is dropped, so mode still matches the request: in mode 1 it replaces
     * the list, in mode 2 it appends.
     */
    public void initVideos(VideoListBean videoListBean, SearchVideoBean query) {
        // This is a reference comparison, so the view model must pass back the very
        // SearchVideoBean instance it was given.
        if (query != this.query) return;
        if (type == 1) {
            pageNumber = 1;
            videoBeans.clear();
            totalSize = videoListBean.getTotalSize();
        } else pageNumber++;
        videoBeans.addAll(videoListBean.getVideos());
        // The empty-state view appears only when the whole list is empty, including after an empty
        // first page.
        if (videoBeans.size() == 0) {
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.llEmpty.setVisibility(View.GONE);
        }
        // For example, with totalSize 45 and pages of 20, the list holds 20 and then 40 items
        // (load-more stays on), and at 45 load-more is switched off.
        if (videoBeans.size() < totalSize) {
            mBinding.smart.setEnableLoadMore(true);
        } else {
            mBinding.smart.setEnableLoadMore(false);
        }
        // A full redraw, since the list may have been replaced rather than only extended.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // First load with the defaults: page 1, source "app", all time, no title.
        searchVideos();
    }

    /**
     * Both popups are built once here. Their content is bound through OnViewListener, they dim the
     * screen behind them to 0.4, and they close on a tap outside.
     */
    private void initPop() {
        easyPopup1 = EasyPopup.create()
                .setContext(getActivity())
                .setContentView(R.layout.layout_live_type)
                .setDimValue(0.4f)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup popup) {
                        initPop1Data(view);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .apply();
        easyPopup2 = EasyPopup.create()
                .setContext(getActivity())
                .setContentView(R.layout.layout_video_type)
                .setDimValue(0.4f)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup popup) {
                        initPop2Data(view);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    /**
     * Time-range popup. Each option marks itself alone as selected, updates the tvRight label,
     * sets timeType and reloads from page 1, then closes. "All" starts selected to match
     * timeType's default of 1.
     */
    private void initPop2Data(View view) {
        LayoutVideoTypeBinding bindingPop = DataBindingUtil.bind(view);
        bindingPop.tvAll.setSelected(true);
        bindingPop.tvSan.setSelected(false);
        bindingPop.tvMonth.setSelected(false);
        bindingPop.tvWeek.setSelected(false);
        bindingPop.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingPop.tvAll.setSelected(true);
                bindingPop.tvSan.setSelected(false);
                bindingPop.tvMonth.setSelected(false);
                bindingPop.tvWeek.setSelected(false);
                mBinding.tvRight.setText("全部");
                timeType = 1;
                type = 1;
                searchVideos();
                easyPopup2.dismiss();
            }
        });

        bindingPop.tvSan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingPop.tvAll.setSelected(false);
                bindingPop.tvSan.setSelected(true);
                bindingPop.tvMonth.setSelected(false);
                bindingPop.tvWeek.setSelected(false);
                mBinding.tvRight.setText("近三月");
                timeType = 2;
                type = 1;
                searchVideos();
                easyPopup2.dismiss();
            }
        });

        bindingPop.tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingPop.tvAll.setSelected(false);
                bindingPop.tvSan.setSelected(false);
                bindingPop.tvMonth.setSelected(true);
                bindingPop.tvWeek.setSelected(false);
                mBinding.tvRight.setText("近一月");
                timeType = 3;
                type = 1;
                searchVideos();
                easyPopup2.dismiss();
            }
        });

        bindingPop.tvWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingPop.tvAll.setSelected(false);
                bindingPop.tvSan.setSelected(false);
                bindingPop.tvMonth.setSelected(false);
                bindingPop.tvWeek.setSelected(true);
                mBinding.tvRight.setText("近一周");
                timeType = 4;
                type = 1;
                searchVideos();
                easyPopup2.dismiss();
            }
        });


    }

    /**
     * Source popup. Each option sets appName to "app", "uav" or "vehicle", updates the tvLeft
     * label and reloads from page 1. The handheld option starts selected to match appName's
     * default.
     */
    private void initPop1Data(View view) {
        LayoutLiveTypeBinding bindingPop = DataBindingUtil.bind(view);
        bindingPop.tvPhone.setSelected(true);
        bindingPop.tvUav.setSelected(false);
        bindingPop.tvCar.setSelected(false);
        bindingPop.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingPop.tvPhone.setSelected(true);
                bindingPop.tvUav.setSelected(false);
                bindingPop.tvCar.setSelected(false);
                appName = "app";
                mBinding.tvLeft.setText("手持终端");
                type = 1;
                searchVideos();
                easyPopup1.dismiss();
            }
        });

        bindingPop.tvUav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingPop.tvPhone.setSelected(false);
                bindingPop.tvUav.setSelected(true);
                bindingPop.tvCar.setSelected(false);
                appName = "uav";
                mBinding.tvLeft.setText("无人机");
                type = 1;
                searchVideos();
                easyPopup1.dismiss();
            }
        });

        bindingPop.tvCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingPop.tvPhone.setSelected(false);
                bindingPop.tvUav.setSelected(false);
                bindingPop.tvCar.setSelected(true);
                appName = "vehicle";
                mBinding.tvLeft.setText("消防车");
                type = 1;
                searchVideos();
                easyPopup1.dismiss();
            }
        });
    }

    /**
     * Stops both the refresh and the load-more indicator, because nothing passed in says which
     * gesture started the request.
     */
    public void finishLoad() {
        mBinding.smart.finishRefresh();
        mBinding.smart.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void search(SearchBean searchBean) {
        if (StringUtil.isEmpty(searchBean.getKey()))
            title = null;
        else
            title = searchBean.getKey();
        type = 1;
        searchVideos();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        type = 1;
        searchVideos();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Mode 2 makes searchVideos ask for pageNumber + 1.
        type = 2;
        searchVideos();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(String tag) {
        if ("video".equals(tag)) {
            type = 1;
            searchVideos();
        }
    }

}
