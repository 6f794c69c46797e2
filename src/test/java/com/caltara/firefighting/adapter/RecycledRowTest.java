/*
 * Checks four list adapters for state left over from an earlier bind. One row holder is bound to
 * an item and then to a second item that lacks the first one's data, and the test asserts that the
 * field shows its default rather than the earlier value. The device tree from the server seed is
 * stored first, as a login would store it.
 */
package com.caltara.firefighting.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.utils.AppHelper;
import com.caltara.firefighting.Backend;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.EquipListBean;
import com.caltara.firefighting.bean.OperateBean;
import com.caltara.firefighting.bean.SelectDeviceBean;
import com.caltara.firefighting.utils.UserUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * A row view that a list scrolls out is bound again to another item: it must show that item alone.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowTest {
    private static final Gson GSON = new Gson();

    private static RecyclerView list(Context context) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        return list;
    }

    /**
     * The view with this id after binding one row view to position 0, then to position 1.
     */
    private static TextView rebound(BaseAdapter<?, ?> adapter, int id) {
        Context context = RuntimeEnvironment.getApplication();
        // Only one holder is created, so the second bind reuses the views the first bind filled,
        // just as scrolling does.
        ViewHolder holder = adapter.onCreateViewHolder(list(context), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        return holder.itemView.findViewById(id);
    }

    @Test
    public void reboundRowKeepsNothingOfTheLastItem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backend.start();
        // First tree in the server's seed data; saving it also clears UserUtil's id index, so
        // lookups use this tree.
        SelectDeviceBean tree = GSON.fromJson(Backend.server.data.getAsJsonArray("deviceTree").get(0), SelectDeviceBean.class);
        UserUtil.saveDeviceInfoBean(tree);

        // The first item has category 2 with 7 devices and the second has nothing in category 2,
        // so after the rebind the civil count must read 0, not 7.
        String civil = "{data:[{deviceCategoryId:1,deviceCount:4},{deviceCategoryId:2,deviceCount:7}]}";
        String fireOnly = "{data:[{deviceCategoryId:1,deviceCount:3}]}";
        assertEquals("0", rebound(new EquipCAdapter(context, Arrays.asList(
                GSON.fromJson(civil, EquipListBean.class), GSON.fromJson(fireOnly, EquipListBean.class))),
                R.id.tv_civil_count).getText().toString());
        assertEquals("0", rebound(new EquipPAdapter(context, Arrays.asList(
                GSON.fromJson(civil, EquipListBean.class), GSON.fromJson(fireOnly, EquipListBean.class))),
                R.id.tv_civil_count).getText().toString());

        // Only the first operation has dispatch entries, so after binding the second one the
        // device text must be empty.
        String dispatched = "{category:'火灾',dispatchMsg:[{bigType:21,smailType:31,number:1}]}";
        assertEquals("", rebound(new OperateAdapter(context, Arrays.asList(
                GSON.fromJson(dispatched, OperateBean.class), GSON.fromJson("{category:'救援'}", OperateBean.class))),
                R.id.tv_dev).getText().toString());

        // The device popup's first entry is gray and never selected; the others take the selection.
        SelectDevice1Adapter top = new SelectDevice1Adapter(context, tree.getChildren());
        // With entry 0 selected, the row rebound to position 1 must not keep the gray color.
        top.setSelect(0);
        TextView entry = rebound(top, R.id.tv_name);
        assertNotEquals(AppHelper.getColor(R.color.gray_ded), entry.getCurrentTextColor());
        // Here the holder is first bound selected at position 1 and then bound to entry 0, which
        // must not carry the selected state over.
        top.setSelect(1);
        ViewHolder first = top.onCreateViewHolder(list(context), 0);
        top.onBindViewHolder(first, 1);
        top.onBindViewHolder(first, 0);
        assertFalse(first.itemView.findViewById(R.id.tv_name).isSelected());
    }
}
