/*
 * Lists the key/value pairs of one detail group, one pair per row. The key in the first row is
 * drawn bold so it stands out from the keys below it.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.DispatchDetailChildBean;
import com.caltara.firefighting.databinding.ItemDispatchChildBinding;

import java.util.List;

public class DispatchDetailChildAdapter extends BaseAdapter<DispatchDetailChildBean, ItemDispatchChildBinding> {

    public DispatchDetailChildAdapter(Context context, List<DispatchDetailChildBean> datas) {
        super(context, datas, R.layout.item_dispatch_child);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemDispatchChildBinding binding, DispatchDetailChildBean item, int position) {
        binding.tvKey.setText(item.getKey());
        binding.tvValue.setText(item.getValue());
        // The typeface is set in both branches because rows are recycled: a view that was bold at
        // position 0 would otherwise stay bold when reused for a later row.
        if(position == 0)
            binding.tvKey.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        else
            binding.tvKey.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

}
