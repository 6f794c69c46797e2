/*
 * Shows a row of title strings with exactly one highlighted through the text view's selected
 * state. setSelect stores the index and redraws every title.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.firefighting.R;
import com.caltara.firefighting.databinding.ItemVideotopBinding;

import java.util.List;

public class VideoTopAdapter extends BaseAdapter<String, ItemVideotopBinding> {

    /**
     * 0 highlights the first title before setSelect is ever called.
     */
    private int sel = 0;

    public VideoTopAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_videotop);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemVideotopBinding binding, String item, int position) {
        binding.tvTitle.setText(item);

        if(sel == position) {
            binding.tvTitle.setSelected(true);
        } else {
            binding.tvTitle.setSelected(false);
        }
    }

    public void setSelect(int sel) {
        this.sel = sel;
        notifyDataSetChanged();
    }

}
