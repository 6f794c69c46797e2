/*
 * A multi-select list of feedback type strings. setSelect toggles the string at a position in or
 * out of the selection list. Each row's selected state shows whether its text is in that list.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.firefighting.R;
import com.caltara.firefighting.databinding.ItemFeedbackBinding;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends BaseAdapter<String, ItemFeedbackBinding> {

    /**
     * Holds the selected strings themselves, not positions, so two rows with equal text are
     * selected together; the order is the order of selection.
     */
    private List<String> selList = new ArrayList<>();

    public FeedbackAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_feedback);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemFeedbackBinding binding, String item, int position) {
        binding.tvType.setText(item);
        if(selList.contains(item))
            binding.tvType.setSelected(true);
        else
            binding.tvType.setSelected(false);
    }

    /**
     * remove(Object) drops the first equal string, so a second call with the same position undoes
     * the first. The full refresh redraws every row's state.
     */
    public void setSelect(int position) {
        if(selList.contains(getDatas().get(position)))
            selList.remove(getDatas().get(position));
        else
            selList.add(getDatas().get(position));
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so a caller that changes it also changes which rows show as
     * selected on the next bind.
     */
    public List<String> getSelect() {
        return selList;
    }

}
