/*
 * Lists the current disasters and keeps the list fresh in three ways. A Handler polls every 10
 * seconds from initData until onDestroyView, the user can pull to refresh, and EventBus string
 * events trigger reloads. Each load goes through the view model, which hands rows back via
 * initList; finshLoad ends the pull-to-refresh state. Row buttons open screens to add a dispatch,
 * end, view or edit a disaster, and tapping a row opens its map detail.
 */
package com.caltara.firefighting.ui.fragment;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.BaseFragment;
import com.caltara.firefighting.R;
import com.caltara.firefighting.adapter.DispatchAdapter;
import com.caltara.firefighting.bean.DispatchBean;
import com.caltara.firefighting.databinding.FragmentDispatchBinding;
import com.caltara.firefighting.ui.activity.AddDisasterActivity;
import com.caltara.firefighting.ui.activity.AddDispatchActivity;
import com.caltara.firefighting.ui.activity.DisasterDetailActivity;
import com.caltara.firefighting.ui.activity.DispatchDetailActivity;
import com.caltara.firefighting.ui.activity.EditDisasterActivity;
import com.caltara.firefighting.viewmodel.FragmentVM;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class DispatchFragment extends BaseFragment<FragmentDispatchBinding, FragmentVM> implements OnRefreshListener {
    @Override
    protected FragmentVM createVM() {
        return new FragmentVM(this, mContext);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.fragment_dispatch);
    }

    @Override
    protected void initView() {
        mBinding.smart.setEnableRefresh(true);
        mBinding.smart.setOnRefreshListener(this);
        mBinding.rvDispatch.setLayoutManager(getVertiaclManager());

        mBinding.ivAdd.setOnClickListener(v -> startActivity(AddDisasterActivity.class));
    }

    @Override
    protected void initData() {
        // The first load passes true; the poll, pull-to-refresh and event reloads all pass false.
        mVM.getDispatchList(true);
        // initHandler must run before startTask, because startTask posts with handler and
        // runnable, which are null until initHandler sets them.
        initHandler();
        startTask();
    }

    /**
     * handler and runnable form the polling loop: the runnable reposts itself, and only
     * onDestroyView removes it.
     */
    private Handler handler;
    private Runnable runnable;

    private void startTask() {
        // 携带的任务是这个 Runnable
        handler.postDelayed(runnable, 10000); // 10秒后开始执行
    }

    public void initHandler() {
        // 1.实例化 Handler
        handler = new Handler();

        // 2.创建 Runnable 对象，重写 run 方法，如果希望重复执行可以用 handler.postDelay(runnable,time);(3.)
        runnable = new Runnable() {
            @Override
            public void run() {
                // 3.通过 Handler 的 postDelayed 方法将 Runnable 对象添加到消息队列中
                mVM.getDispatchList(false);
                // Posting itself again keeps the poll going every 10000 ms until removeCallbacks
                // cuts the chain.
                handler.postDelayed(this, 10000); // 10秒后执行
            }
        };
    }

    DispatchAdapter adapter;

    /**
     * Builds a new adapter on each call and sets the header to "当前灾情(n)", e.g. 3 rows give
     * "当前灾情(3)". The click lambdas capture this list, so positions index into the rows they were
     * built from.
     */
    public void initList(List<DispatchBean> list) {
        mBinding.tvCount.setText("当前灾情(" + list.size() + ")");
        adapter = new DispatchAdapter(mContext, list);
        mBinding.rvDispatch.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // Dispatches by child view id. Add and end pass name and id, detail passes the id as a
            // string, edit passes the whole bean. Other ids do nothing.
            switch (view.getId()) {
                case R.id.tv_add:
                    AddDispatchActivity.startActivity(list.get(i).getName(), list.get(i).getId());
                    break;
                case R.id.tv_end:
                    EndDisasterFragment.show(getActivity(), list.get(i).getName(), list.get(i).getId());
                    break;
                case R.id.tv_detail:
                    DispatchDetailActivity.startActivity(list.get(i).getId()+"");
                    break;
                case R.id.iv_edit:
                    EditDisasterActivity.startActivity(list.get(i));
                    break;
            }
        });

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                // Builds the map point from the row's latitude and longitude and opens the detail
                // screen with the trailing argument 1.
                LatLng latLng = new LatLng(list.get(pos).getLatitude(), list.get(pos).getLongitude());
                DisasterDetailActivity.startActivity(list.get(pos).getName(), latLng, list.get(pos).getId() + "", list.get(pos).getCategory(), 1);
            }
        });

    }

    /**
     * Takes string events on the main thread. "refreshlist" and "dispatch" each reload with false,
     * and any other string, such as "refreshcar", is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(String msg) {
        if ("refreshlist".equals(msg)) {
            mVM.getDispatchList(false);
        }
        if ("dispatch".equals(msg)) {
            mVM.getDispatchList(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null && runnable != null) {
            // Stops the poll with the view so it no longer reloads into a destroyed layout; the
            // null checks cover a view torn down before initHandler ran.
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads with false; the refresh indicator stays until finshLoad calls finishRefresh.
        mVM.getDispatchList(false);
    }

    /**
     * Public so the load path can end the refresh state that a pull started.
     */
    public void finshLoad() {
        mBinding.smart.finishRefresh();
    }

}
