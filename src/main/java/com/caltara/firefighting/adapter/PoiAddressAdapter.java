/*
 * Lists PoiInfo search results as name and address. Each item's string form is logged through
 * LogUtil every time its row is bound.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.utils.LogUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.databinding.ItemAddressSearchBinding;

import java.util.List;

public class PoiAddressAdapter extends BaseAdapter<PoiInfo, ItemAddressSearchBinding> {

    public PoiAddressAdapter(Context context, List<PoiInfo> datas) {
        super(context, datas, R.layout.item_address_search);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemAddressSearchBinding binding, PoiInfo item, int position) {
        binding.tvName.setText(item.getName());
        binding.tvAddress.setText(item.getAddress());
        // Runs on every bind, including rebinding while scrolling, so one result can be logged
        // many times.
        LogUtil.i(item.toString());
    }

}
