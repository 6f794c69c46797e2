/*
 * Work-order list that loads on start, reloads on pull-to-refresh and on the "operation" string,
 * and polls every 10 seconds. Each load goes through FragmentVM.getOrderList, with results coming
 * back through initList and finshLoad. initData must build the handler before startTask schedules
 * it, and onDestroyView removes the pending poll so it stops with the view. Tapping a row or one
 * of its child views opens dispatch details, feedback or the disaster detail screen.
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
import com.caltara.firefighting.adapter.OperateAdapter;
import com.caltara.firefighting.bean.OperateBean;
import com.caltara.firefighting.databinding.FragmentOperateBinding;
import com.caltara.firefighting.ui.activity.DisasterDetailActivity;
import com.caltara.firefighting.ui.activity.DispatchDetailActivity;
import com.caltara.firefighting.ui.activity.OperateFeedbackActivity;
import com.caltara.firefighting.viewmodel.FragmentVM;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class OperateFragment extends BaseFragment<FragmentOperateBinding, FragmentVM> implements OnRefreshListener {

    /**
     * Kept as fields so onDestroyView can cancel the same callback that was posted.
     */
    private Handler handler;
    private Runnable runnable;
    @Override
    protected FragmentVM createVM() {
        return new FragmentVM(this,mContext);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.fragment_operate);
    }

    @Override
    protected void initView() {

        mBinding.smart.setEnableRefresh(true);
        mBinding.smart.setOnRefreshListener(this);
        mBinding.rvOperate.setLayoutManager(getVertiaclManager());
    }

    @Override
    protected void initData() {
        // Only this first load passes true; refreshes and polls pass false.
        mVM.getOrderList(true);
        initHandler();
        startTask();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(String msg)
    {
        if("operation".equals(msg))
        {
            mVM.getOrderList(false);
        }
    }

    public void initList(final List<OperateBean> list)
    {
        // The header shows the size of the latest result; for example, three orders give
        // "当前工单(3)".
        mBinding.tvCount.setText("当前工单("+list.size()+")");
        OperateAdapter myAdapter = new OperateAdapter(mContext,list);
        mBinding.rvOperate.setAdapter(myAdapter);
        myAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                switch (view.getId())
                {
                    case R.id.iv_unfold:
                        myAdapter.unfold(position);
                        break;
                    case R.id.tv_detail:
                        // The disaster id goes to the detail screen as a String, but to the
                        // feedback screen in its own type together with the order id.
                        DispatchDetailActivity.startActivity(""+list.get(position).getDisasterId());
                        break;
                    case R.id.tv_feedback:
                        OperateFeedbackActivity.startActivity(list.get(position).getDisasterId(),list.get(position).getOrderId());
                        break;
                }
            }
        });

        myAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, RecyclerView.ViewHolder holder, int position) {
                // The tapped order's coordinates, name, disaster id and category are handed to the
                // disaster detail screen.
                LatLng latLng = new LatLng(list.get(position).getLat(),list.get(position).getLng());
                DisasterDetailActivity.startActivity(list.get(position).getName(),latLng,""+list.get(position).getDisasterId(), list.get(position).getCategory(),2);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mVM.getOrderList(false);
    }

    public void finshLoad()
    {
        mBinding.smart.finishRefresh();
    }

    private void startTask(){
        // The first poll fires 10000 ms after initData rather than immediately, since the initial
        // load has already been requested.
        handler.postDelayed(runnable,10000);
    }

    public void initHandler(){
        // new Handler() binds to the looper of the calling thread, here the one running initData,
        // so polls run on that thread.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // handler自带方法实现定时器
                mVM.getOrderList(false);
                // Re-posting this Runnable from inside run() keeps the 10-second cycle going until
                // removeCallbacks cancels it.
                handler.postDelayed(this, 10000);
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before initData created the handler.
        if(handler!=null&&runnable!=null)
        {
            handler.removeCallbacks(runnable);
        }
    }
}
