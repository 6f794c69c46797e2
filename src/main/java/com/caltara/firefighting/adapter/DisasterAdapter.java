/*
 * Binds dispatch records into a single-selection list: each row shows the record's name, creation
 * time, address and a category icon. The row whose position equals the stored selection is
 * highlighted and shows a check mark. Callers move the highlight through setSelect, which redraws
 * every row.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.DispatchBean;
import com.caltara.firefighting.databinding.ItemDisasterBinding;

import java.util.List;

public class DisasterAdapter extends BaseAdapter<DispatchBean, ItemDisasterBinding> {

    /**
     * Position of the highlighted row; -1 matches no position, so no row is highlighted until
     * setSelect is called.
     */
    private int sel = -1;

    public DisasterAdapter(Context context, List<DispatchBean> datas) {
        super(context, datas, R.layout.item_disaster);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemDisasterBinding binding, DispatchBean item, int position) {
        // Both branches set the selected state and the visibility, so a recycled row never keeps
        // the highlight of the row it showed before.
        if(sel == position) {
            binding.rlDisaster.setSelected(true);
            binding.ivSelect.setVisibility(View.VISIBLE);
        } else {
            binding.rlDisaster.setSelected(false);
            binding.ivSelect.setVisibility(View.GONE);
        }

        binding.tvName.setText(item.getName());
        binding.tvTime.setText(item.getCreationTimeStr());
        binding.tvAddress.setText(item.getAddress());
        // Only the one category literal gets the fire icon; any other category, including null,
        // gets the rescue icon.
        if("火灾".equals(item.getCategory()))
            binding.ivType.setImageResource(R.mipmap.dispatch_fire);
        else
            binding.ivType.setImageResource(R.mipmap.dispatch_rescue);
    }

    /**
     * The position is not checked against the list size; a value outside it, such as -1, simply
     * highlights nothing. The full refresh also clears the previous highlight.
     */
    public void setSelect(int sel) {
        this.sel = sel;
        notifyDataSetChanged();
    }

}
