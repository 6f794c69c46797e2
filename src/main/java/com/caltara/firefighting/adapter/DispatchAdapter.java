/*
 * Binds dispatch records through the layout's bean variable and picks an icon by category. Four
 * child views in each row (add, detail, end and edit) are registered with the view holder for
 * click handling.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.DispatchBean;
import com.caltara.firefighting.databinding.ItemDispatchBinding;

import java.util.List;

public class DispatchAdapter extends BaseAdapter<DispatchBean, ItemDispatchBinding> {

    public DispatchAdapter(Context context, List<DispatchBean> datas) {
        super(context, datas, R.layout.item_dispatch);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemDispatchBinding binding, DispatchBean item, int position) {
        // setBean hands the whole item to the layout's binding expressions; the icon is set by
        // hand because it depends on the category.
        binding.setBean(item);
        if("火灾".equals(item.getCategory()))
            binding.ivType.setImageResource(R.mipmap.dispatch_fire);
        else
            binding.ivType.setImageResource(R.mipmap.dispatch_rescue);
        // The four ids are registered again on every bind, so recycled rows keep their click
        // handling.
        holder.addOnClickListener(R.id.tv_add);
        holder.addOnClickListener(R.id.tv_detail);
        holder.addOnClickListener(R.id.tv_end);
        holder.addOnClickListener(R.id.iv_edit);
    }

}
