/*
 * Binds device-type rows with an optional single selection. sel holds the selected index, or -1
 * for none. setSelect and setNotSel change it and redraw every row, and each bind sets divider and
 * selection from the position.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.SelectDeviceBean;
import com.caltara.firefighting.databinding.ItemDevice2Binding;

import java.util.List;

public class SelectDevice2Adapter extends BaseAdapter<SelectDeviceBean, ItemDevice2Binding> {

    /**
     * -1 matches no position, so nothing starts selected, and setNotSel restores this. Public, so
     * callers can read the current choice directly.
     */
    public int sel = -1;

    public SelectDevice2Adapter(Context context, List<SelectDeviceBean> data) {
        super(context, data, R.layout.item_device2);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemDevice2Binding binding, SelectDeviceBean item, int position) {
        // The last row drops its divider. Visibility is set both ways because row views are
        // reused.
        if(getDatas().size() - 1 == position) {
            binding.line.setVisibility(View.GONE);
        } else {
            binding.line.setVisibility(View.VISIBLE);
        }
        binding.tvName.setText(item.getType());

        if(sel == position) {
            binding.tvName.setSelected(true);
        } else {
            binding.tvName.setSelected(false);
        }
    }

    /**
     * No bounds check is made; an index outside the list simply leaves every row unselected.
     */
    public void setSelect(int pos) {
        sel = pos;
        notifyDataSetChanged();
    }

    public void setNotSel() {
        sel = -1;
        notifyDataSetChanged();
    }

}
