/*
 * Shows each section as a title over a vertical nested list of name and value rows. Each bind
 * gives the nested list a new layout manager and a new ChildAdapter over that section's own list.
 * A recycled row therefore never keeps the previous section's readings.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.DeviceInfoBean;
import com.caltara.firefighting.bean.DeviceInfoChildBean;
import com.caltara.firefighting.databinding.ItemDevicechildBinding;
import com.caltara.firefighting.databinding.ItemDevicenumBinding;

import java.util.List;

/**
 * Sections of a device's live readings: a title over name and value rows.
 */
public class DeviceInfoAdapter extends BaseAdapter<DeviceInfoBean, ItemDevicenumBinding> {

    public DeviceInfoAdapter(Context context, List<DeviceInfoBean> datas) {
        super(context, datas, R.layout.item_devicenum);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemDevicenumBinding binding, DeviceInfoBean item, int position) {
        binding.tvTitle.setText(item.getTitle());
        // Both are set on every bind, even when the row view is reused.
        binding.rvChild.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvChild.setAdapter(new ChildAdapter(mContext, item.getList()));
    }

    /**
     * Static nested adapter that binds one reading per row. It holds no reference to the outer
     * adapter.
     */
    static class ChildAdapter extends BaseAdapter<DeviceInfoChildBean, ItemDevicechildBinding> {

        ChildAdapter(Context context, List<DeviceInfoChildBean> datas) {
            super(context, datas, R.layout.item_devicechild);
        }

        @Override
        protected void onBindItem(ViewHolder holder, ItemDevicechildBinding binding, DeviceInfoChildBean item, int position) {
            binding.tvName.setText(item.getName());
            binding.tvValue.setText(item.getValue());
        }
    }
}
