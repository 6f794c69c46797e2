/*
 * Lists messages with title, content and a time formatted as yyyy-MM-dd HH:mm:ss. An icon is
 * chosen by the title. A new-marker appears on any message whose id is in the ids list given at
 * construction.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.utils.DateUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.MessageBean;
import com.caltara.firefighting.databinding.ItemMessageBinding;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter<MessageBean, ItemMessageBinding> {

    /**
     * The constructor replaces this empty list with the caller's own list, so ids the caller adds
     * or removes later take effect on the next bind.
     */
    List<String> ids = new ArrayList<>();

    public MessageAdapter(Context context, List<MessageBean> datas, List<String> ids) {
        super(context, datas, R.layout.item_message);
        this.ids = ids;
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemMessageBinding binding, MessageBean item, int position) {
        binding.tvTitle.setText(item.getTitle());
        binding.tvContent.setText(item.getContent());
        // The marker is shown when ids contains an element equal to the message id, and hidden
        // otherwise so recycled rows lose it.
        if(ids.contains(item.getId()))
            binding.ivNew.setVisibility(View.VISIBLE);
        else
            binding.ivNew.setVisibility(View.GONE);
        // The icon is chosen by exact title; an unknown title shows none and a null title throws.
        switch (item.getTitle()) {
            case "调度车辆":
                binding.ivType.setImageResource(R.mipmap.msg_dispatch);
                break;
            case "车辆到达":
                binding.ivType.setImageResource(R.mipmap.msg_arrived);
                break;
            case "灾情反馈":
                binding.ivType.setImageResource(R.mipmap.msg_feedback);
                break;
            case "调度订单":
                binding.ivType.setImageResource(R.mipmap.msg_order);
                break;
            case "灾情结束":
                binding.ivType.setImageResource(R.mipmap.msg_endding);
                break;
            // Clearing the drawable keeps a recycled row from showing the icon of the message it
            // showed before.
            default:
                binding.ivType.setImageDrawable(null);
                break;
        }
        // The timestamp is formatted to second precision through DateUtil.
        binding.tvTime.setText(DateUtil.getStringByFormat(item.getTimestamp(), "yyyy-MM-dd HH:mm:ss"));
    }

}
