/*
 * Keeps one set of selected type ids, shared by the category rows and by the nested type grids,
 * since TypeAdapter is an inner class reading the outer set. A category's types are found by
 * walking its subtree down to the leaves. A category counts as selected only when every one of its
 * leaves is in the set. Binding a category row builds a fresh two-column grid adapter for its
 * leaves. getSelectId and getSelectCount turn the set into the id string and the number of fully
 * chosen categories.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.SelectDeviceBean;
import com.caltara.firefighting.databinding.ItemDeviceBinding;
import com.caltara.firefighting.databinding.ItemDeviceTitleBinding;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import de.greenrobot.event.EventBus;

/**
 * The vehicle type filter: one row per category with its types below. A category row selects or
 * clears all its types; the selected type ids are what the map searches for. Selection changes
 * post "change" (and "refreshdevice" when a single type changes, so the category rows rebind).
 */
public class DeviceTitleAdapter extends BaseAdapter<SelectDeviceBean, ItemDeviceTitleBinding> {

    /**
     * A linked set, so ids keep their insertion order in getSelectId and a type reached twice is
     * stored once.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();

    public DeviceTitleAdapter(Context context, List<SelectDeviceBean> datas) {
        super(context, datas, R.layout.item_device_title);
    }

    /**
     * The types of a category: its nodes without children.
     */
    private static List<SelectDeviceBean> types(SelectDeviceBean node, List<SelectDeviceBean> out) {
        // A null or empty children list makes the node a leaf type. A category without children
        // therefore counts as its own single type, so no category has zero types.
        if (node.getChildren() == null || node.getChildren().isEmpty()) {
            out.add(node);
        } else {
            for (SelectDeviceBean child : node.getChildren()) {
                types(child, out);
            }
        }
        return out;
    }

    /**
     * Example: with leaves 4 and 5, a selection of {4} gives false and {4,5} gives true.
     */
    private boolean isAllSelected(SelectDeviceBean category) {
        for (SelectDeviceBean type : types(category, new ArrayList<>())) {
            if (!selected.contains(type.getId())) {
                return false;
            }
        }
        return true;
    }

    private void select(SelectDeviceBean category, boolean select) {
        for (SelectDeviceBean type : types(category, new ArrayList<>())) {
            if (select) {
                selected.add(type.getId());
            } else {
                selected.remove(type.getId());
            }
        }
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemDeviceTitleBinding binding, SelectDeviceBean item, int position) {
        binding.tvTitle.setText(item.getType());
        boolean all = isAllSelected(item);
        binding.ivSelect.setSelected(all);
        binding.tvTitle.setSelected(all);
        binding.llTitle.setOnClickListener(v -> {
            // Clicking a partly selected category selects all its types. Only a fully selected one
            // is cleared.
            select(item, !isAllSelected(item));
            // Rebinds every row, which also rebuilds each grid so the type cells show the new
            // selection.
            notifyDataSetChanged();
            EventBus.getDefault().post("change");
        });
        binding.rvDevice.setLayoutManager(new GridLayoutManager(mContext, 2));
        // A new list and adapter on each bind, so the grid always matches the current selection
        // and tree.
        binding.rvDevice.setAdapter(new TypeAdapter(mContext, types(item, new ArrayList<>())));
    }

    /**
     * The default selection: the first category's types.
     */
    public void setDef() {
        // Cleared first so the result is exactly the first category's types. With no data the
        // selection ends empty.
        selected.clear();
        if (getDatas().size() > 0) {
            select(getDatas().get(0), true);
        }
        notifyDataSetChanged();
    }

    public void selectAll(boolean select) {
        for (SelectDeviceBean category : getDatas()) {
            select(category, select);
        }
        notifyDataSetChanged();
    }

    /**
     * The selected type ids, each followed by a comma.
     */
    public String getSelectId() {
        // Example: the selection {3,7} yields "3,7," with a trailing comma, and an empty selection
        // yields "".
        StringBuilder ids = new StringBuilder();
        for (Integer id : selected) {
            ids.append(id).append(',');
        }
        return ids.toString();
    }

    /**
     * How many categories have all their types selected.
     */
    public int getSelectCount() {
        // Partly chosen categories are not counted.
        int count = 0;
        for (SelectDeviceBean category : getDatas()) {
            if (isAllSelected(category)) {
                count++;
            }
        }
        return count;
    }

    class TypeAdapter extends BaseAdapter<SelectDeviceBean, ItemDeviceBinding> {

        TypeAdapter(Context context, List<SelectDeviceBean> datas) {
            super(context, datas, R.layout.item_device);
        }

        @Override
        protected void onBindItem(ViewHolder holder, ItemDeviceBinding binding, SelectDeviceBean item, int position) {
            binding.tvName.setText(item.getType());
            binding.tvName.setSelected(selected.contains(item.getId()));
            binding.tvName.setOnClickListener(v -> {
                // remove returns false when the id was absent, so this one call toggles: it
                // removes the id if present, otherwise adds it.
                if (!selected.remove(item.getId())) {
                    selected.add(item.getId());
                }
                EventBus.getDefault().post("refreshdevice");
                EventBus.getDefault().post("change");
            });
        }
    }
}
