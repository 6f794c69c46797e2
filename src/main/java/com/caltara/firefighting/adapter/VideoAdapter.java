/*
 * Binds each VideoBean to its row by handing it to the item layout's data-binding variable. What
 * the row displays is defined by that layout's expressions rather than by code in this adapter.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.VideoBean;
import com.caltara.firefighting.databinding.ItemVideoBinding;

import java.util.List;

public class VideoAdapter extends BaseAdapter<VideoBean, ItemVideoBinding> {

    public VideoAdapter(Context context, List<VideoBean> data) {
        super(context, data, R.layout.item_video);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemVideoBinding binding, VideoBean item, int position) {
        binding.setBean(item);
    }


}
