/*
 * Binds device-type rows in a list where at most one row at a time shows as selected, through the
 * text view's selected state and a colour selector. The chosen index lives in sel. setSelect
 * changes it and redraws every row. Each bind derives divider visibility, text colour and
 * selection from the row position alone, so recycled views never keep stale state.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.utils.AppHelper;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.SelectDeviceBean;
import com.caltara.firefighting.databinding.ItemDevice1Binding;

import java.util.List;

public class SelectDevice1Adapter extends BaseAdapter<SelectDeviceBean, ItemDevice1Binding> {

    /**
     * Starting at 1 highlights the first selectable row before any call to setSelect.
     */
    private int sel = 1;

    public SelectDevice1Adapter(Context context, List<SelectDeviceBean> data) {
        super(context, data, R.layout.item_device1);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemDevice1Binding binding, SelectDeviceBean item, int position) {
        // Only the last row hides its divider. Both branches set visibility because a recycled
        // view may arrive in either state.
        if(getDatas().size() - 1 == position) {
            binding.line.setVisibility(View.GONE);
        } else {
            binding.line.setVisibility(View.VISIBLE);
        }

        // Row 0 is drawn in a fixed gray and never takes selection, so setSelect(0) highlights
        // nothing; a recycled view gets the selectable colours back.
        binding.tvName.setTextColor(ContextCompat.getColorStateList(mContext, R.color.sel_red));
        if(position == 0) {
            binding.tvName.setTextColor(AppHelper.getColor(R.color.gray_ded));
            binding.tvName.setSelected(false);
        } else if(sel == position) {
            binding.tvName.setSelected(true);
        } else {
            binding.tvName.setSelected(false);
        }
        binding.tvName.setText(item.getType());
    }

    /**
     * Rebinds the whole list, not just two rows. For example, setSelect(2) after the default 1
     * clears row 1 and highlights row 2 in one pass.
     */
    public void setSelect(int sel) {
        this.sel = sel;
        notifyDataSetChanged();
    }

}
