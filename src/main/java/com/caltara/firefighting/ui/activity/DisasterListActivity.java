/*
 * Pull-to-refresh disaster list built on the base refresh list activity. getData ignores the page
 * and refresh flags and asks the view model for the disaster list. Tapping a row highlights it and
 * opens LiveActivity with that disaster's id.
 */
package com.caltara.firefighting.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.BaseRefreshListActivity;
import com.caltara.firefighting.adapter.DisasterAdapter;
import com.caltara.firefighting.bean.DispatchBean;
import com.caltara.firefighting.viewmodel.ActivityVM;

public class DisasterListActivity extends BaseRefreshListActivity<DispatchBean, DisasterAdapter, ActivityVM> {

    @Override
    protected ActivityVM createFVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void initMyView() {
        setTitle("灾情选择");
    }

    @Override
    protected DisasterAdapter initAdapter() {
        // The adapter is built over the inherited list, the same list the click handler reads by
        // position.
        DisasterAdapter adapter = new DisasterAdapter(mContext, list);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                adapter.setSelect(position);
                // The position is used to look up the disaster in list, and its id opens the live
                // screen.
                LiveActivity.startActivity(list.get(position).getId());
            }
        });
        return adapter;
    }

    @Override
    public void getData(int page, boolean isRefresh) {
        // page and isRefresh are not used, so each call makes the same request.
        mFVM.getDisasterList();
    }

}
