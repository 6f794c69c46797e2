/*
 * Shows equipment groups, each with a title, three fixed counters and a three-column grid of the
 * other equipment counts. Each bind copies the group's device list and records every category's
 * count in a map. It then strips categories 1, 2 and 14 from the copy and fills the counters from
 * the map. The remaining entries go to EquipCountAdapter. EquipPAdapter uses this adapter for its
 * nested child groups.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.EquipBean;
import com.caltara.firefighting.bean.EquipListBean;
import com.caltara.firefighting.databinding.ItemEquipcBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipCAdapter extends BaseAdapter<EquipListBean, ItemEquipcBinding> {

    public EquipCAdapter(Context context, List<EquipListBean> datas) {
        super(context, datas, R.layout.item_equipc);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemEquipcBinding binding, EquipListBean item, int position) {
        binding.tvTitle.setText(item.getName());

        List<EquipBean> data = new ArrayList<>(item.getData());
        // Maps category id to device count; if an id appears twice, the later entry's count
        // replaces the earlier one.
        Map<Integer, Object> hashMap = new HashMap<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        binding.rvChildCount.setLayoutManager(gridLayoutManager);
        // Categories 1, 2 and 14 are shown in their own fields, not in the grid
        for(int i = 0; i < data.size(); i++) {
            hashMap.put(data.get(i).getDeviceCategoryId(), data.get(i).getDeviceCount());
            // The non-short-circuit | evaluates all three comparisons, but the boolean result is
            // the same as with ||.
            if(data.get(i).getDeviceCategoryId() == 1 | data.get(i).getDeviceCategoryId() == 2 | data.get(i).getDeviceCategoryId() == 14) {
                // This removes from the copy, so a second bind of the item still finds them.
                data.remove(i);
                // The next element shifts into index i after the removal, so stepping back keeps
                // it from being skipped; e.g. for ids [1, 2, 5] index 0 is removed twice and only
                // 5 stays.
                i--;
            }
        }

        // Category 2 always gets a counter and falls back to "0" when absent, while categories 1
        // and 14 hide their whole rows instead.
        if(hashMap.containsKey(2))
            binding.tvCivilCount.setText(hashMap.get(2) + "");
        else
            binding.tvCivilCount.setText("0");
        if(hashMap.containsKey(1)) {
            binding.llFirefighting.setVisibility(View.VISIBLE);
            binding.tvFirefightingCount.setText(hashMap.get(1) + "");
        } else {
            binding.llFirefighting.setVisibility(View.GONE);
        }
        if(hashMap.containsKey(14)) {
            binding.llProject.setVisibility(View.VISIBLE);
            binding.tvProject.setText(hashMap.get(14) + "");
        } else {
            binding.llProject.setVisibility(View.GONE);
        }


        // The grid gets only the entries left after removal; if every entry was category 1, 2 or
        // 14, the grid is empty.
        EquipCountAdapter equipCountAdapter = new EquipCountAdapter(mContext, data);
        binding.rvChildCount.setAdapter(equipCountAdapter);
    }


}
