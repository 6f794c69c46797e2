/*
 * Shows a grid of live-feed cards, each with a picture loaded from a URL, a title and a user name.
 * The source type is fixed at construction. Types "uav" and "vehicle" hide the user name, and
 * "app" leaves it as the layout has it. Margins are set from position parity, which lays out two
 * columns.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.LiveBean;
import com.caltara.firefighting.databinding.ItemLiveBinding;

import java.util.List;

public class LiveAdapter extends BaseAdapter<LiveBean, ItemLiveBinding> {

    /**
     * Set once per adapter; the switch below throws a NullPointerException if it is null.
     */
    private String type;

    public LiveAdapter(Context context, List<LiveBean> datas, String type) {
        super(context, datas, R.layout.item_live);
        this.type = type;
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemLiveBinding binding, LiveBean item, int position) {
        // The cast holds only when llLive is laid out by a GridLayoutManager; under any other
        // layout manager it throws a ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) binding.llLive.getLayoutParams();
        // Even positions get an inner right margin and odd ones a left margin, making a 6-unit gap
        // between the columns; the other margin is reset for a recycled view.
        if(position % 2 == 0) {
            layoutParams.rightMargin = 3;
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = 3;
            layoutParams.rightMargin = 0;
        }
        binding.llLive.setLayoutParams(layoutParams);

        binding.tvContent.setText(item.getUserName());
        binding.tvTitle.setText(item.getTitle());
        binding.ivPic.setUrl(item.getPicFullUrl());
        // A type other than the three listed leaves tvContent's visibility as it is.
        switch (type) {
            case "app":
                break;
            case "uav":
                binding.tvContent.setVisibility(View.GONE);
                break;
            case "vehicle":
                binding.tvContent.setVisibility(View.GONE);
                break;
        }
    }

}
