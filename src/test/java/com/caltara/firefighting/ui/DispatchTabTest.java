/*
 * Drives the dispatcher's dispatch tab under Robolectric against the data in Backend.server,
 * checking the current-disaster list and the screens reached from it: adding, editing and ending a
 * disaster, ordering equipment, the dispatch history and the follow map. Tests change disasters
 * either through the UI or directly in Backend.server.data, then wait on the list to show the
 * change. dispatchTab stores the shown fragment in tab, so awaitCount and any lookup through tab
 * only work after it has run. The helpers texts, row and icon read the laid-out view tree rather
 * than adapter data, so they see only rows that are currently laid out.
 */
package com.caltara.firefighting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.caltara.firefighting.Backend;
import com.caltara.firefighting.MainActivity;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.SelectAddressBean;
import com.caltara.firefighting.ui.activity.AddDisasterActivity;
import com.caltara.firefighting.ui.activity.AddDispatchActivity;
import com.caltara.firefighting.ui.activity.DisasterDetailActivity;
import com.caltara.firefighting.ui.activity.DispatchDetailActivity;
import com.caltara.firefighting.ui.activity.EditDisasterActivity;
import com.caltara.firefighting.ui.activity.EditInfoActivity;
import com.caltara.firefighting.ui.activity.SearchAddressActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DispatchTabTest {
    /**
     * Set inside dispatchTab's wait to the fragment tagged "1" and null before that; JUnit builds
     * a fresh test instance per test method, so it never carries over from another test.
     */
    private Fragment tab;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Location permissions are granted before every test so screens asking for a location can
        // proceed; the no-location test revokes them again itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Logs in as the dispatcher and opens the Dispatch tab with its n disasters listed.
     */
    private RecyclerView dispatchTab(int n) {
        // setup takes the activity through create, start and resume, using the intent returned by
        // Backend.logIn for the dispatcher.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Backend.logIn("dispatcher")).setup().get();
        main.findViewById(R.id.tv_dispatch).performClick();
        // The fragment is attached only after the tab click, so the lookup repeats until tag "1"
        // resolves and has a view; assigning tab inside the lambda is how the field gets set.
        Backend.await(() -> (tab = main.getSupportFragmentManager().findFragmentByTag("1")) != null && tab.getView() != null);
        awaitCount(n);
        return tab.getView().findViewById(R.id.rv_dispatch);
    }

    private void awaitCount(int n) {
        TextView count = tab.getView().findViewById(R.id.tv_count);
        RecyclerView list = tab.getView().findViewById(R.id.rv_dispatch);
        // Both the header and the laid-out row count must match, e.g. n = 2 needs the text
        // "当前灾情(2)" and two children, so a header that changes before the rows, or the reverse,
        // does not end the wait early.
        Backend.await(() -> ("当前灾情(" + n + ")").equals(count.getText().toString()) && list.getChildCount() == n);
    }

    /**
     * The texts of the views with this id under root, in layout order.
     */
    private static List<String> texts(View root, int id) {
        // Walks the tree depth first, adding a view's own text before its children's, which gives
        // top-to-bottom layout order.
        List<String> out = new ArrayList<>();
        // Only TextViews count; a non-text view with this id is skipped, but its children are
        // still searched.
        if (root.getId() == id && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /**
     * The child of a list or pager whose view with this id shows the text.
     */
    private static View row(ViewGroup list, int id, String text) {
        // Returns the first direct child whose subtree has a view with this id showing exactly
        // this text; it fails the test with an AssertionError when none does.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), id).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * The icon of the disaster's row, 0 while the row isn't shown.
     */
    private static int icon(RecyclerView list, String name) {
        // The result is the resource the row's drawable was created from, read through its
        // Robolectric shadow; returning 0 for a missing row lets Backend.await keep polling until
        // the row shows up.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), R.id.tv_name).contains(name)) {
                ImageView icon = list.getChildAt(i).findViewById(R.id.iv_type);
                return shadowOf(icon.getDrawable()).getCreatedFromResId();
            }
        }
        return 0;
    }

    private static View popup(int id) {
        // Reads from the most recently shown popup window, so the caller must have opened the
        // popup first.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /**
     * setText replaces the text in one step without key events; listeners added with
     * addTextChangedListener still fire.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) {
        // Only the latest toast is compared, so a matching toast followed by another one does not
        // satisfy the wait.
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static JsonObject disaster(int index) {
        // Gson's JsonArray.get returns the stored element itself, so addProperty on the result
        // edits the data the server serves.
        return Backend.server.data.getAsJsonArray("disasters").get(index).getAsJsonObject();
    }

    @Test
    public void currentDisastersListedWithTheirIconAndReloaded() {
        RecyclerView list = dispatchTab(3);
        // The list shows the server's disasters from last to first: 雨花区物流仓库火灾 is disasters[2] and
        // 岳麓区麓谷小区火灾 is disasters[0].
        assertEquals(Arrays.asList("雨花区物流仓库火灾", "开福区湘江大道车辆救援", "岳麓区麓谷小区火灾"), texts(list, R.id.tv_name));
        assertEquals(R.mipmap.dispatch_rescue, icon(list, "开福区湘江大道车辆救援"));
        assertEquals(R.mipmap.dispatch_fire, icon(list, "岳麓区麓谷小区火灾"));

        // Ended elsewhere: a pull, the "refreshlist" event and the 10 s timer each reload the list.
        disaster(2).addProperty("endTime", 1);
        View smart = tab.getView().findViewById(R.id.smart);
        long t = SystemClock.uptimeMillis();
        // A down at y 10 and an up at y 400 with the same timestamp make a 390-pixel downward pull
        // on the refresh layout; the first reload path is expected to fire from it.
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 400, 0));
        awaitCount(2);
        disaster(1).addProperty("endTime", 1);
        EventBus.getDefault().post("refreshlist");
        awaitCount(1);
        disaster(0).addProperty("endTime", 1);
        // idleFor moves the main looper clock 10 s forward and runs what falls due; disaster(0) is
        // ended only after the two earlier reloads, so only the timed reload can bring the count
        // to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        awaitCount(0);
    }

    @Test
    public void addedDisasterJoinsTheList() {
        // A last-known GPS fix is set before the add screen opens so it can fill its address from
        // the phone's position.
        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(28.1935);
        phone.setLongitude(112.9717);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, phone);
        dispatchTab(3);
        tab.getView().findViewById(R.id.iv_add).performClick();
        AddDisasterActivity add = Backend.open(AddDisasterActivity.class);
        TextView address = add.findViewById(R.id.tv_address);
        Backend.await(() -> address.getText().toString().startsWith("湖南省长沙市"));

        add.findViewById(R.id.ll_search).performClick();
        // peek leaves the started intent in place, and it is kept as the request intent that
        // receiveResult answers below.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SearchAddressActivity search = Backend.open(SearchAddressActivity.class);
        type(search, R.id.et_search, "长沙南站");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView places = search.findViewById(R.id.rv_address);
        Backend.await(() -> places.getChildCount() > 0);
        places.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        // Robolectric does not deliver a finished activity's result by itself, so the search
        // screen's result code and intent are passed to the add screen by hand.
        shadowOf(add).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Backend.await(() -> "湖南省长沙市雨花区花侯路18号".equals(address.getText().toString()));

        type(add, R.id.et_name, "长沙南站候车厅火灾");
        add.findViewById(R.id.tv_type).performClick();
        popup(R.id.tv_fire).performClick();
        type(add, R.id.et_remake, "候车厅冒烟");
        // The first press on the title's right action moves to the contact fields; the second
        // press below submits.
        add.findViewById(R.id.tv_right).performClick();
        type(add, R.id.et_nam, "李强");
        type(add, R.id.et_mobile, "13800001111");
        type(add, R.id.et_job, "值班站长");
        add.findViewById(R.id.tv_right).performClick();
        awaitToast("添加成功");
        assertTrue(add.isFinishing());
        awaitCount(4);
        // The new disaster is shown first, matching the last-to-first order of the list.
        assertEquals("长沙南站候车厅火灾", texts(tab.getView(), R.id.tv_name).get(0));
        // The added disaster is appended at index 4 of the server's array, while only three were
        // listed before it.
        JsonObject added = disaster(4);
        assertEquals("湖南省长沙市雨花区花侯路18号", added.get("address").getAsString());
        // The latitude comes from the picked place (28.1478), not from the phone's fix (28.1935).
        assertEquals(28.1478, added.get("latitude").getAsDouble(), 1e-6);
        assertEquals("火灾", added.get("category").getAsString());
        assertEquals("13800001111", added.get("contactMob").getAsString());
    }

    @Test
    public void nextNeedsNameTypeAndAddressAndDoneAnElevenDigitMobile() {
        ActivityController<AddDisasterActivity> screen = Robolectric.buildActivity(AddDisasterActivity.class).setup();
        AddDisasterActivity add = screen.get();
        View next = add.findViewById(R.id.tv_right);
        type(add, R.id.et_name, "测试火灾");
        add.findViewById(R.id.tv_type).performClick();
        popup(R.id.tv_other).performClick();
        // Name and type alone keep next unclickable while no address has been picked.
        assertFalse(next.isClickable());
        add.findViewById(R.id.ll_search).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The result arrives with result code 555 and a SelectAddressBean under the "address"
        // extra; with no location fix set, this is the only address source.
        shadowOf(add).receiveResult(pick, 555, new Intent().putExtra("address",
                new SelectAddressBean("五一广场", "湖南省长沙市芙蓉区五一大道与黄兴中路交叉口", 112.977, 28.1963)));
        Backend.await(next::isClickable);
        // A name of only a space counts as empty and turns next off again.
        type(add, R.id.et_name, " ");
        assertFalse(next.isClickable());
        type(add, R.id.et_name, "测试火灾");
        next.performClick();

        assertFalse(next.isClickable());
        type(add, R.id.et_nam, "李强");
        type(add, R.id.et_job, "站长");
        // Ten digits keep next off, eleven turn it on and nine turn it off again, so a non-empty
        // mobile alone is not enough.
        type(add, R.id.et_mobile, "1380000111");
        assertFalse(next.isClickable());
        type(add, R.id.et_mobile, "13800001111");
        assertTrue(next.isClickable());
        type(add, R.id.et_mobile, "138000011");
        assertFalse(next.isClickable());

        // The phone has no fix yet; leaving the screen ends the search for one.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Duration.ZERO from getNextScheduledTaskTime means no delayed main-looper task remains
        // after idling.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void withoutLocationAPickedAddressServesAndTheMapButtonsStayQuiet() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        AddDisasterActivity add = Robolectric.buildActivity(AddDisasterActivity.class).setup().get();
        Backend.next(add); // the permission request
        // Denying the request is what leads to the "请打开定位权限" toast.
        Backend.deny(add);
        awaitToast("请打开定位权限");
        type(add, R.id.et_name, "测试火灾");
        add.findViewById(R.id.tv_type).performClick();
        popup(R.id.tv_fire).performClick();
        add.findViewById(R.id.ll_search).performClick();
        // Backend.next(add) supplies the search intent started by the ll_search click as the
        // request to answer.
        shadowOf(add).receiveResult(Backend.next(add), 555, new Intent().putExtra("address",
                new SelectAddressBean("五一广场", "湖南省长沙市芙蓉区五一大道与黄兴中路交叉口", 112.977, 28.1963)));
        assertEquals("湖南省长沙市芙蓉区五一大道与黄兴中路交叉口", ((TextView) add.findViewById(R.id.tv_address)).getText().toString());
        // Name, type and the picked address together make next clickable without any location fix.
        assertTrue(add.findViewById(R.id.tv_right).isClickable());

        // The detail screen is built straight from an intent whose extras are name, point, id,
        // category and type, without going through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisasterDetailActivity.class).putExtra("name", "测试火灾")
                .putExtra("point", new LatLng(28.1963, 112.977)).putExtra("id", "1").putExtra("category", "火灾").putExtra("type", 1);
        DisasterDetailActivity detail = Robolectric.buildActivity(DisasterDetailActivity.class, intent).setup().get();
        Backend.deny(detail);
        awaitToast("请打开定位权限");
        // Each control is clicked once, fab_change twice, with location denied; the test passes as
        // long as none of the clicks throws.
        for (int id : new int[]{R.id.fab_change, R.id.fab_change, R.id.fab_screen, R.id.cv, R.id.ll_satellite, R.id.ll_traffic}) {
            detail.findViewById(id).performClick();
        }
    }

    @Test
    public void editedDisasterChangesTheList() {
        RecyclerView list = dispatchTab(3);
        row(list, R.id.tv_name, "岳麓区麓谷小区火灾").findViewById(R.id.iv_edit).performClick();
        EditDisasterActivity edit = Backend.open(EditDisasterActivity.class);
        edit.findViewById(R.id.ll_type).performClick();
        popup(R.id.tv_other).performClick();
        // Choosing the tv_other entry in the type popup shows "救援" as the type.
        assertEquals("救援", ((TextView) edit.findViewById(R.id.tv_type)).getText().toString());

        edit.findViewById(R.id.ll_notes).performClick();
        EditInfoActivity info = Backend.open(EditInfoActivity.class);
        // Two spaces count as no input: a toast is shown and the edit screen stays open.
        type(info, R.id.et_info, "  ");
        info.findViewById(R.id.tv_right).performClick();
        awaitToast("请输入要修改的信息");
        assertFalse(info.isFinishing());
        type(info, R.id.et_info, "火势已控制");
        info.findViewById(R.id.tv_right).performClick();
        assertTrue(info.isFinishing());
        assertEquals("火势已控制", ((TextView) edit.findViewById(R.id.tv_notes)).getText().toString());

        edit.findViewById(R.id.tv_edit).performClick();
        awaitToast("修改成功");
        assertTrue(edit.isFinishing());
        // The list reloads after the edit finishes, so the test waits until the row's icon turns
        // to the rescue one.
        Backend.await(() -> icon(list, "岳麓区麓谷小区火灾") == R.mipmap.dispatch_rescue);
        // disaster(0) is the edited 岳麓区麓谷小区火灾, the list's last row.
        assertEquals("火势已控制", disaster(0).get("comment").getAsString());
        assertEquals("救援", disaster(0).get("category").getAsString());
    }

    @Test
    public void endedDisasterLeavesTheList() {
        RecyclerView list = dispatchTab(3);
        row(list, R.id.tv_name, "雨花区物流仓库火灾").findViewById(R.id.tv_end).performClick();
        // The confirm dialog's title names the disaster being ended.
        assertEquals("确定结束雨花区物流仓库火灾吗？", ((TextView) Backend.dialog(tab.getActivity(), R.id.tv_title)).getText().toString());
        Backend.dialog(tab.getActivity(), R.id.tv_confirm).performClick();
        awaitToast("结束成功");
        awaitCount(2);
        assertFalse(texts(list, R.id.tv_name).contains("雨花区物流仓库火灾"));
        // Confirming sets endTime on disasters[2], the entry for 雨花区物流仓库火灾, which drops it from
        // the list.
        assertTrue(disaster(2).has("endTime"));
    }

    /**
     * Picks group and leaf in the open device popup (the category when given).
     */
    private static void pick(String category, String group, String leaf) {
        if (category != null) {
            Backend.await(() -> ((RecyclerView) popup(R.id.rv1)).getChildCount() == 3);
            row((RecyclerView) popup(R.id.rv1), R.id.tv_name, category).performClick();
        }
        Backend.await(() -> texts(popup(R.id.rv2), R.id.tv_name).contains(group));
        row((RecyclerView) popup(R.id.rv2), R.id.tv_name, group).performClick();
        Backend.await(() -> texts(popup(R.id.rv3), R.id.tv_name).contains(leaf));
        row((RecyclerView) popup(R.id.rv3), R.id.tv_name, leaf).performClick();
    }

    @Test
    public void requestedEquipmentIsOrderedAndInTheHistory() {
        RecyclerView list = dispatchTab(3);
        row(list, R.id.tv_name, "雨花区物流仓库火灾").findViewById(R.id.tv_add).performClick();
        AddDispatchActivity add = Backend.open(AddDispatchActivity.class);
        RecyclerView rows = add.findViewById(R.id.rv_add);
        View more = add.findViewById(R.id.ll_add);
        Backend.await(() -> rows.getChildCount() == 1);
        // Confirming while the only row has no device opens no "MyDialogFragment" dialog.
        Backend.tap(add.findViewById(R.id.tv_confirm), 1, 1);
        // Running pending transactions first ensures a dialog that had been committed would be
        // found by the tag lookup.
        add.getFragmentManager().executePendingTransactions();
        assertNull(add.getFragmentManager().findFragmentByTag("MyDialogFragment"));
        rows.getChildAt(0).findViewById(R.id.ll_devices).performClick();
        pick(null, "起重设备", "汽车起重机");
        // A picked device row is titled category-group-leaf.
        Backend.await(() -> texts(rows, R.id.tv_title).equals(Arrays.asList("民用-起重设备-汽车起重机")));
        assertEquals(View.VISIBLE, more.getVisibility());
        add.findViewById(R.id.tv_add).performClick();
        // Adding a row hides ll_add and makes confirm unclickable until the new row gets a device.
        assertEquals(View.GONE, more.getVisibility());
        assertFalse(add.findViewById(R.id.tv_confirm).isClickable());
        Backend.await(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).findViewById(R.id.ll_devices).performClick();
        pick("工程", "挖掘设备", "履带挖掘机");
        add.findViewById(R.id.ll_jia).performClick();
        type(add, R.id.et_request, "夜间施工");
        add.findViewById(R.id.tv_confirm).performClick();

        // The dialog lists each row as its title, two spaces and the count with 辆, one row per
        // line.
        String devices = "民用-起重设备-汽车起重机  1辆\n工程-挖掘设备-履带挖掘机  1辆";
        assertEquals(devices, ((TextView) Backend.dialog(add, R.id.tv_device)).getText().toString());
        // With the ll_jia click above, the dialog reports "2小时" as the expected time.
        assertEquals("2小时", ((TextView) Backend.dialog(add, R.id.tv_hour)).getText().toString());
        Backend.dialog(add, R.id.tv_confirm).performClick();
        awaitToast("添加成功");
        assertTrue(add.isFinishing());
        // The new order is the second entry in the server's orders and points at disasterId 3.
        JsonObject order = Backend.server.data.getAsJsonArray("orders").get(1).getAsJsonObject();
        assertEquals(3, order.get("disasterId").getAsInt());
        // The order stores each row as type codes and a count, in the same order as the rows on
        // screen.
        assertEquals("[{\"bigType\":21,\"smailType\":31,\"number\":1},{\"bigType\":23,\"smailType\":35,\"number\":1}]",
                order.get("rows").toString());

        row(list, R.id.tv_name, "雨花区物流仓库火灾").findViewById(R.id.tv_detail).performClick();
        View history = Backend.open(DispatchDetailActivity.class).findViewById(R.id.rv_disaster);
        Backend.await(() -> texts(history, R.id.tv_value).contains(devices));
        // The new dispatch is the first record in the history, so its keys lead the list.
        assertEquals(Arrays.asList("新增调度", "期望用时", "需求设备", "其他要求", "第一责任\n人信息"),
                texts(history, R.id.tv_key).subList(0, 5));
        assertTrue(texts(history, R.id.tv_value).containsAll(Arrays.asList("2小时", "夜间施工", "调度员")));
    }

    @Test
    public void historyDrawsEachRecordByItsModule() {
        RecyclerView list = dispatchTab(3);
        row(list, R.id.tv_name, "岳麓区麓谷小区火灾").findViewById(R.id.tv_detail).performClick();
        View history = Backend.open(DispatchDetailActivity.class).findViewById(R.id.rv_disaster);
        // "现场联系\n人信息" belongs to the oldest record at the end, so its presence means the whole
        // history is laid out.
        Backend.await(() -> texts(history, R.id.tv_key).contains("现场联系\n人信息"));
        List<String> keys = texts(history, R.id.tv_key);
        List<String> values = texts(history, R.id.tv_value);
        // The first seven keys cover a dispatch record followed by an arrival record; the
        // arrival's "耗时" value is values[6].
        assertEquals(Arrays.asList("调度车辆", "设备类型", "设备编号", "车辆到达", "设备类型", "设备编号", "耗时"),
                keys.subList(0, 7));
        assertEquals(Arrays.asList("消防车-泵浦消防车", "湘A·F4002"), values.subList(1, 3));
        assertEquals("25分钟", values.get(6));
        assertTrue(values.contains("消防-消防车-城市主战消防车  2辆\n民用-起重设备-汽车起重机  1辆"));
        // The last six keys form the add-disaster record, the oldest entry.
        assertEquals(Arrays.asList("新增灾情", "灾情名称", "灾情地址", "灾情类别", "灾情备注", "现场联系\n人信息"),
                keys.subList(keys.size() - 6, keys.size()));
        assertEquals("王建国/13807310001/物业经理", values.get(values.size() - 1));
    }

    @Test
    public void followScreenDrawsEachDispatchedVehicleAndItsTrack() {
        RecyclerView list = dispatchTab(3);
        row(list, R.id.tv_name, "岳麓区麓谷小区火灾").performClick();
        DisasterDetailActivity detail = Backend.open(DisasterDetailActivity.class);
        MapView mapView = detail.findViewById(R.id.bmap_view);
        BaiduMap map = mapView.getMap();
        // Markers other than the fire icon count as vehicles; two vehicles and two tracks are
        // expected for this disaster.
        Backend.await(() -> vehicles(map).size() == 2 && tracks(map).size() == 2);
        assertEquals(28.212965, map.getMapStatus().target.latitude, 1e-6);
        assertTrue(map.getMarkers().stream().anyMatch(m -> m.getIcon().getResourceId() == R.mipmap.map_fire));
        // The first track drawn has nine points.
        assertEquals(9, tracks(map).get(0).getPoints().size());

        // The banner's first child holds one page per vehicle.
        ViewGroup pages = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.banner_device)).getChildAt(0);
        // Each vehicle is tapped at its projected screen point, and the banner must become visible
        // after every tap.
        for (Marker car : vehicles(map)) {
            Point at = map.getProjection().toScreenLocation(car.getPosition());
            Backend.tap(mapView, at.x, at.y);
            Backend.await(() -> detail.findViewById(R.id.banner_device).getVisibility() == View.VISIBLE);
        }
        Backend.await(() -> texts(pages, R.id.tv_no).containsAll(Arrays.asList("湘A·F4002", "湘A·F7002")));
        // A dispatched vehicle still on the way shows "前往中" and an elapsed time of "1小时0分钟".
        assertEquals("前往中", texts(row(pages, R.id.tv_no, "湘A·F4002"), R.id.tv_state).get(0));
        assertEquals("1小时0分钟", texts(row(pages, R.id.tv_no, "湘A·F4002"), R.id.tv_hour).get(0));
        assertEquals("已到达", texts(row(pages, R.id.tv_no, "湘A·F7002"), R.id.tv_state).get(0));

        JsonObject mixer = new JsonObject(); // a 租赁搅拌车 sent too, drawn with the reversed mixer icon
        mixer.addProperty("equipId", "E1026");
        mixer.addProperty("disasterId", 1);
        mixer.addProperty("goTime", System.currentTimeMillis());
        mixer.addProperty("isArrive", 0);
        // The new dispatch has isArrive 0 and is attached to disaster 1.
        Backend.server.data.getAsJsonArray("dispatches").add(mixer);
        // Posting "refreshcar" makes the map redraw its vehicles from the server data.
        EventBus.getDefault().post("refreshcar");
        Backend.await(() -> vehicles(map).stream().anyMatch(m -> m.getIcon().getResourceId() == R.mipmap.jiaobanche_r));
    }

    /**
     * Every marker without the map_fire icon is counted as a vehicle.
     */
    private static List<Marker> vehicles(BaiduMap map) {
        List<Marker> cars = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            if (m.getIcon().getResourceId() != R.mipmap.map_fire) {
                cars.add(m);
            }
        }
        return cars;
    }

    /**
     * Keeps only the Polyline overlays among the map's overlays.
     */
    private static List<Polyline> tracks(BaiduMap map) {
        List<Polyline> lines = new ArrayList<>();
        for (Object o : map.getOverlays()) {
            if (o instanceof Polyline) {
                lines.add((Polyline) o);
            }
        }
        return lines;
    }
}
