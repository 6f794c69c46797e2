/*
 * Shows top-level equipment groups with the same split as EquipCAdapter: three fixed counters for
 * categories 1, 2 and 14, and a three-column grid for the rest. Each group can also fold open a
 * nested list of child groups drawn by EquipCAdapter. The open state lives in each item's unfold
 * flag, so it survives rebinding. The toggle icon appears only when the group has at least one
 * child.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.EquipBean;
import com.caltara.firefighting.bean.EquipListBean;
import com.caltara.firefighting.databinding.ItemEquippBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipPAdapter extends BaseAdapter<EquipListBean, ItemEquippBinding> {

    public EquipPAdapter(Context context, List<EquipListBean> datas) {
        super(context, datas, R.layout.item_equipp);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemEquippBinding binding, EquipListBean item, int position) {
        binding.tvTitle.setText(item.getName());

        // Copied so that the removals below never shorten the group's own device list.
        List<EquipBean> data = new ArrayList<>(item.getData());
        // Category id to device count; a repeated id keeps the last count seen.
        Map<Integer, Object> hashMap = new HashMap<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        binding.rvChildCount.setLayoutManager(gridLayoutManager);

        // Visibility is restored from the item's flag on every bind, so a recycled row does not
        // keep another group's open state.
        if(item.isUnfold()) {
            binding.rvChild.setVisibility(View.VISIBLE);
        } else
            binding.rvChild.setVisibility(View.GONE);

        // Categories 1, 2 and 14 are shown in their own fields, not in the grid
        for(int i = 0; i < data.size(); i++) {
            hashMap.put(data.get(i).getDeviceCategoryId(), data.get(i).getDeviceCount());
            // The single | evaluates all three comparisons, giving the same result as ||.
            if(data.get(i).getDeviceCategoryId() == 1 | data.get(i).getDeviceCategoryId() == 2 | data.get(i).getDeviceCategoryId() == 14) {
                // This removes from the copy; stepping back with i-- keeps the next element from
                // being skipped.
                data.remove(i);
                i--;
            }
        }

        // Category 2 always shows a value, "0" when absent; categories 1 and 14 hide their rows
        // when absent.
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

        // The grid receives only the entries left after categories 1, 2 and 14 were removed.
        EquipCountAdapter equipCountAdapter = new EquipCountAdapter(mContext, data);
        binding.rvChildCount.setAdapter(equipCountAdapter);

        // Both a null and an empty child list hide the toggle, and neither sets an adapter on
        // rvChild.
        if(item.getChild() == null) {
            binding.ivUnfold.setVisibility(View.GONE);
        } else if(item.getChild() != null && item.getChild().size() == 0) {
            binding.ivUnfold.setVisibility(View.GONE);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.ivUnfold.setVisibility(View.VISIBLE);
            binding.rvChild.setLayoutManager(linearLayoutManager);
            // A new nested adapter is built for this bind from the current item's child groups.
            EquipCAdapter equipCAdapter = new EquipCAdapter(mContext, item.getChild());
            binding.rvChild.setAdapter(equipCAdapter);
            // The listener captures this bind's item and position. A click flips rvChild's
            // visibility directly and writes the new state to the list entry, so the next bind
            // shows the same state. No refresh is requested, so only this row changes.
            binding.ivUnfold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(item.isUnfold()) {
                        binding.rvChild.setVisibility(View.GONE);
                        getDatas().get(position).setUnfold(false);
                    } else {
                        binding.rvChild.setVisibility(View.VISIBLE);
                        getDatas().get(position).setUnfold(true);
                    }
                }
            });
        }

    }

}
