package com.caltara.base.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of BaseAdapter; child views registered here report their taps to the adapter's
 * OnItemChildClickListener.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final BaseAdapter adapter;

    public ViewHolder(View itemView, BaseAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    /**
     * A missing view id is ignored. The position is read at tap time, and this returns the holder
     * so calls can chain.
     */
    public ViewHolder addOnClickListener(int viewId) {
        View view = itemView.findViewById(viewId);
        if (view != null) {
            view.setClickable(true);
            view.setOnClickListener(v -> adapter.onChildClick(v, getAdapterPosition()));
        }
        return this;
    }
}
