/*
 * Renders each detail group as a row that holds its own nested vertical list of key/value rows,
 * drawn by DispatchDetailChildAdapter from the group's child list. The first group hides the top
 * block and shows a plain top view in its place; every later group shows the top block.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.DispatchDetailBean;
import com.caltara.firefighting.databinding.ItemDispatchDetailBinding;

import java.util.List;

public class DispatchDetailAdapter extends BaseAdapter<DispatchDetailBean, ItemDispatchDetailBinding> {

    public DispatchDetailAdapter(Context context, List<DispatchDetailBean> datas) {
        super(context, datas, R.layout.item_dispatch_detail);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemDispatchDetailBinding binding, DispatchDetailBean item, int position) {
        // A new layout manager and child adapter are built on every bind, so a recycled row always
        // shows the current item's child list and not that of the row it showed before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvChild.setLayoutManager(linearLayoutManager);
        DispatchDetailChildAdapter dispatchDetailChildAdapter = new DispatchDetailChildAdapter(mContext, item.getChildList());
        binding.rvChild.setAdapter(dispatchDetailChildAdapter);
        // Only position 0 takes the first branch; for example, with three groups the first shows
        // viewTop and the second and third show llTop.
        if(position == 0) {
            binding.llTop.setVisibility(View.GONE);
            binding.viewTop.setVisibility(View.VISIBLE);
        } else {
            binding.llTop.setVisibility(View.VISIBLE);
            binding.viewTop.setVisibility(View.GONE);
        }
    }

}
