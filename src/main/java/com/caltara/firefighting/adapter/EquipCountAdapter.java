/*
 * Shows one equipment entry per grid cell as its name and device count. The lists that
 * EquipCAdapter and EquipPAdapter pass in already exclude categories 1, 2 and 14.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.EquipBean;
import com.caltara.firefighting.databinding.ItemEquipCountBinding;

import java.util.List;

public class EquipCountAdapter extends BaseAdapter<EquipBean, ItemEquipCountBinding> {

    public EquipCountAdapter(Context context, List<EquipBean> datas) {
        super(context, datas, R.layout.item_equip_count);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemEquipCountBinding binding, EquipBean item, int position) {
        binding.tvName.setText(item.getName());
        // Concatenation with an empty string turns the count into its text form before it is
        // shown.
        binding.tvCount.setText(item.getDeviceCount()+"");
    }

}
