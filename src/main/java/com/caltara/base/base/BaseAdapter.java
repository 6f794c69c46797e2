/*
 * Generic RecyclerView adapter. Each row layout is inflated through DataBindingUtil, and the
 * binding is found again on rebinding from the row's root view. onBindItem fills the row, then
 * pending bindings are flushed. Row taps go to OnItemClickListener. Taps on children registered
 * through ViewHolder come back through onChildClick to OnItemChildClickListener.
 */
package com.caltara.base.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over the caller's own list; each row is a data-binding layout whose binding
 * is handed to onBindItem.
 */
public abstract class BaseAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    /**
     * Kept by reference: changes the caller makes to the list appear once the adapter is notified.
     */
    protected List<T> datas;
    private final int layoutRes;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseAdapter(Context context, List<T> datas, int layoutRes) {
        this.mContext = context;
        this.datas = datas;
        this.layoutRes = layoutRes;
    }

    protected abstract void onBindItem(ViewHolder holder, B binding, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // layoutRes must be a data-binding layout, because the binding's root is used straight
        // away.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutRes, parent, false);
        ViewHolder holder = new ViewHolder(binding.getRoot(), this);
        // The listener is read at click time, so it may be set after rows exist. The position is
        // read at click time too, so it follows moves, and it can be NO_POSITION (-1) for a row
        // being removed.
        binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Returns the binding created in onCreateViewHolder; a recycled holder keeps its binding.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        onBindItem(holder, binding, datas.get(position), position);
        // Applies the new values now, so the row shows this item before it is drawn rather than a
        // frame later.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /**
     * Called by ViewHolder for child views registered with addOnClickListener; a tap with no
     * listener set is dropped.
     */
    void onChildClick(View view, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseAdapter adapter, View view, int position);
    }
}
