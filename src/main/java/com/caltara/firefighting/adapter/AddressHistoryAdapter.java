/*
 * Binds each address string to a single text view, one row per entry. The order is whatever order
 * the list given to the constructor has.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.firefighting.R;
import com.caltara.firefighting.databinding.ItemAddressHistoryBinding;

import java.util.List;

/**
 * Addresses searched before, newest first.
 */
public class AddressHistoryAdapter extends BaseAdapter<String, ItemAddressHistoryBinding> {

    public AddressHistoryAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_address_history);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemAddressHistoryBinding binding, String item, int position) {
        binding.tvAddress.setText(item);
    }
}
