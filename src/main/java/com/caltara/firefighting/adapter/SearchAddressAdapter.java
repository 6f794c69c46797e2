/*
 * Binds SearchAddressBean items to the item_searchaddress layout, but onBindItem sets no views.
 * Rows therefore show only what the layout itself defines.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.SearchAddressBean;
import com.caltara.firefighting.databinding.ItemSearchaddressBinding;

import java.util.List;

public class SearchAddressAdapter extends BaseAdapter<SearchAddressBean, ItemSearchaddressBinding> {

    public SearchAddressAdapter(Context context, List<SearchAddressBean> datas) {
        super(context, datas, R.layout.item_searchaddress);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemSearchaddressBinding binding, SearchAddressBean item, int position) {
    }

}
