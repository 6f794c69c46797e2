/*
 * Supplies one tag view per search-history string to a flow layout. The base TagAdapter holds the
 * list, and getView builds a fresh text view for each string on request.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caltara.firefighting.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SearchHistoryAdapter extends TagAdapter<String> {

    Context mContext;

    public SearchHistoryAdapter(List<String> datas, Context context) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // The flow layout is passed as parent so the item layout's parameters resolve against it,
        // but with attachToRoot false the view is returned rather than added here. The cast
        // requires the layout's root to be a TextView.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_searchhistory, parent, false);
        tv.setText(s);
        return tv;
    }
}
