package com.caltara.firefighting.adapter;

import android.content.Context;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.AddDispatchBean;
import com.caltara.firefighting.databinding.ItemAdddispatchBinding;

import java.util.List;

/**
 * Rows of requested equipment; a row opens the device picker, and delete shows only while there
 * is more than one row, so the list never becomes empty.
 */
public class AddDispatchAdapter extends BaseAdapter<AddDispatchBean, ItemAdddispatchBinding> {

    public AddDispatchAdapter(Context context, List<AddDispatchBean> datas) {
        super(context, datas, R.layout.item_adddispatch);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemAdddispatchBinding binding, AddDispatchBean item, int position) {
        // A null or empty title shows the prompt to pick an equipment type.
        binding.tvTitle.setText(StringUtil.isEmpty(item.getAllTitle()) ? "请选择装备类型" : item.getAllTitle());
        // Depends on the size of the whole list, so adding or removing a row needs every row
        // rebound to update delete.
        binding.tvDel.setVisibility(getDatas().size() > 1 ? View.VISIBLE : View.GONE);
        holder.addOnClickListener(R.id.ll_devices);
        holder.addOnClickListener(R.id.tv_del);
    }
}
