/*
 * Covers the operator's Operate tab: the work-order list with its unfolded details and reloads,
 * and the disaster detail map with its dispatch and arrive actions. It also covers finding a
 * device for a disaster and sending feedback on an order. Actions are checked both on screen and
 * in the server's JSON, in its orders and dispatches arrays. operateTab stores the fragment in the
 * tab field that awaitCount reads, so operateTab has to run first. disasterScreen, tapVehicle and
 * page build on one another to reach a vehicle's banner page on the detail map.
 */
package com.caltara.firefighting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.caltara.firefighting.Backend;
import com.caltara.firefighting.MainActivity;
import com.caltara.firefighting.R;
import com.caltara.firefighting.ui.activity.DisasterDetailActivity;
import com.caltara.firefighting.ui.activity.DispatchDetailActivity;
import com.caltara.firefighting.ui.activity.OperateFeedbackActivity;
import com.caltara.firefighting.ui.activity.SearchDevActivity;
import com.caltara.firefighting.ui.activity.SearchDevResActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class OperateTabTest {
    /**
     * Confirmation title expected whenever a device is dispatched to the listed disaster, from the
     * detail map or from search results.
     */
    private static final String QUESTION = "确定将该装备调度至岳麓区麓谷小区火灾灾情吗？";
    /**
     * Assigned inside operateTab's wait lambda; null until then.
     */
    private Fragment tab;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Logs in as the operator and opens the Operate tab with its one order listed.
     */
    private RecyclerView operateTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Backend.logIn("operator")).setup().get();
        main.findViewById(R.id.tv_operate).performClick();
        // The Operate fragment is tagged "1" and appears only after the tab click, so the wait
        // needs both the fragment and its view.
        Backend.await(() -> (tab = main.getSupportFragmentManager().findFragmentByTag("1")) != null && tab.getView() != null);
        awaitCount(1);
        return tab.getView().findViewById(R.id.rv_operate);
    }

    /**
     * Waits until the header shows n orders and the list has at least one row. For example, n=2
     * waits for the header text ending in "(2)".
     */
    private void awaitCount(int n) {
        TextView count = tab.getView().findViewById(R.id.tv_count);
        RecyclerView list = tab.getView().findViewById(R.id.rv_operate);
        Backend.await(() -> ("当前工单(" + n + ")").equals(count.getText().toString()) && list.getChildCount() > 0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void awaitToast(String text) {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The disaster screen (type 2) of the listed order, once its vehicles are drawn.
     */
    private DisasterDetailActivity disasterScreen() {
        operateTab().getChildAt(0).performClick();
        DisasterDetailActivity detail = Backend.open(DisasterDetailActivity.class);
        Backend.await(() -> vehicles(detail).size() == 2);
        return detail;
    }

    private static BaiduMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.bmap_view)).getMap();
    }

    /**
     * The vehicle markers: all but the disaster's.
     */
    private static List<Marker> vehicles(Activity activity) {
        List<Marker> cars = new ArrayList<>();
        for (Marker m : map(activity).getMarkers()) {
            if (m.getIcon().getResourceId() != R.mipmap.map_fire) {
                cars.add(m);
            }
        }
        return cars;
    }

    /**
     * Taps the vehicle marker with this icon and returns the banner page of that vehicle.
     */
    private static View tapVehicle(Activity activity, int icon, String number) {
        MapView mapView = activity.findViewById(R.id.bmap_view);
        for (Marker car : vehicles(activity)) {
            if (car.getIcon().getResourceId() == icon) {
                Point at = mapView.getMap().getProjection().toScreenLocation(car.getPosition());
                long t = SystemClock.uptimeMillis();
                mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
                mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at.x, at.y, 0));
            }
        }
        View[] page = new View[1];
        Backend.await(() -> (page[0] = page(activity, number)) != null);
        return page[0];
    }

    /**
     * The shown banner page of the vehicle, or null.
     */
    private static View page(Activity activity, String number) {
        ViewGroup banner = activity.findViewById(R.id.banner_device);
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        // The loop re-checks the banner's visibility on each pass, so a hidden banner yields null
        // even if it holds pages.
        for (int i = 0; banner.getVisibility() == View.VISIBLE && i < pages.getChildCount(); i++) {
            if (number.equals(text(pages.getChildAt(i), R.id.tv_no))) {
                return pages.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns the first dispatch record with this equipId, or null. A record without an equipId
     * field would throw NullPointerException.
     */
    private static JsonObject dispatchOf(String equipId) {
        for (JsonElement e : Backend.server.data.getAsJsonArray("dispatches")) {
            if (e.getAsJsonObject().get("equipId").getAsString().equals(equipId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void workOrdersListedUnfoldedAndReloaded() {
        RecyclerView list = operateTab();
        View order = list.getChildAt(0);
        // The collapsed row shows the order's disaster name and the name of its sender.
        assertEquals("岳麓区麓谷小区火灾-调度员", text(order, R.id.tv_account));
        order.findViewById(R.id.iv_unfold).performClick();
        Backend.await(() -> list.getChildAt(0).findViewById(R.id.ll_more).getVisibility() == View.VISIBLE);
        View more = list.getChildAt(0);
        assertEquals("3小时", text(more, R.id.tv_hour));
        assertEquals("消防-消防车-城市主战消防车  2辆\n民用-起重设备-汽车起重机  1辆", text(more, R.id.tv_dev));
        assertEquals("需要高喷与吊装配合", text(more, R.id.tv_other));
        assertEquals("长沙市岳麓区麓谷街道麓谷小区12栋", text(more, R.id.tv_address));
        assertEquals("王建国/13807310001/物业经理", text(more, R.id.tv_contact));

        more.findViewById(R.id.tv_detail).performClick();
        // The detail link passes the order's id, "1", in the Intent.
        assertEquals("1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("id"));

        // New orders elsewhere: a pull, the "operation" event and the 10 s timer each reload.
        JsonArray orders = Backend.server.data.getAsJsonArray("orders");
        // Each reload is checked by appending a deep copy of the first order, so the count climbs
        // 1, 2, 3, 4. The copy is deep so later edits to one order do not touch the other.
        orders.add(orders.get(0).deepCopy());
        View smart = tab.getView().findViewById(R.id.smart);
        long t = SystemClock.uptimeMillis();
        // A down at y=10 and an up at y=400 make a downward drag on the refresh layout, which
        // triggers a pull to refresh.
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 400, 0));
        awaitCount(2);
        orders.add(orders.get(0).deepCopy());
        EventBus.getDefault().post("operation");
        awaitCount(3);
        orders.add(orders.get(0).deepCopy());
        // Runs main-looper tasks due within the next 10 seconds, which includes the timed reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        awaitCount(4);
    }

    @Test
    public void dispatchedVehicleShowsDispatchedAndJoinsTheDispatchedView() {
        DisasterDetailActivity detail = disasterScreen();
        // SC-0002 has the phone icon and has not been dispatched yet, so its button offers
        // dispatch.
        View phone = tapVehicle(detail, R.mipmap.suichediao, "SC-0002");
        assertEquals("调度", text(phone, R.id.tv_dispatch));
        phone.findViewById(R.id.tv_dispatch).performClick();
        assertEquals(QUESTION, ((TextView) Backend.dialog(detail, R.id.tv_title)).getText().toString());
        Backend.dialog(detail, R.id.tv_confirm).performClick();
        awaitToast("调度成功");
        // Waits for the refreshed banner, because the page views are replaced after the dispatch.
        Backend.await(() -> page(detail, "SC-0002") != null && "已调度".equals(text(page(detail, "SC-0002"), R.id.tv_dispatch)));
        View arrive = page(detail, "SC-0002").findViewById(R.id.tv_arrive);
        assertEquals(View.VISIBLE, arrive.getVisibility());
        assertEquals("到达", ((TextView) arrive).getText().toString());
        // SC-0002's record is equipment E1036, and it now points at disaster 1.
        assertEquals(1, dispatchOf("E1036").get("disasterId").getAsInt());

        // This switches to the view of dispatched vehicles, which now has three markers, SC-0002
        // among them as the one phone icon.
        detail.findViewById(R.id.fab_change).performClick();
        Backend.await(() -> vehicles(detail).size() == 3);
        assertEquals(1, vehicles(detail).stream().filter(m -> m.getIcon().getResourceId() == R.mipmap.suichediao).count());
    }

    @Test
    public void arrivedVehicleShowsArrived() {
        DisasterDetailActivity detail = disasterScreen();
        detail.findViewById(R.id.fab_change).performClick();
        // Waiting for the F7002 page as well makes sure the switched view's banner has loaded
        // before the tap.
        Backend.await(() -> vehicles(detail).size() == 2 && page(detail, "湘A·F7002") != null);
        View car = tapVehicle(detail, R.mipmap.xiaofangche, "湘A·F4002");
        assertEquals("已调度", text(car, R.id.tv_dispatch));
        car.findViewById(R.id.tv_arrive).performClick();
        assertEquals("确定将该装备状态设置成已到达吗？", ((TextView) Backend.dialog(detail, R.id.tv_title)).getText().toString());
        Backend.dialog(detail, R.id.tv_confirm).performClick();
        awaitToast("设置成功");
        Backend.await(() -> page(detail, "湘A·F4002") != null && "已到达".equals(text(page(detail, "湘A·F4002"), R.id.tv_arrive)));
        // Marking arrival sets isArrive to 1 on the server record for equipment E1005.
        assertEquals(1, dispatchOf("E1005").get("isArrive").getAsInt());
    }

    @Test
    public void deviceFoundForTheDisasterIsDispatchedToIt() {
        DisasterDetailActivity detail = disasterScreen();
        detail.findViewById(R.id.iv_right).performClick();
        SearchDevActivity search = Backend.open(SearchDevActivity.class);
        ((TextView) search.findViewById(R.id.et_search)).setText("SC-0002");
        search.findViewById(R.id.tv_search).performClick();
        SearchDevResActivity found = Backend.open(SearchDevResActivity.class);
        TextView dispatch = found.findViewById(R.id.tv_dispatch);
        Backend.await(() -> "调度".equals(dispatch.getText().toString()) && !map(found).getMarkers().isEmpty());
        Marker marker = map(found).getMarkers().get(0);
        Point at = map(found).getProjection().toScreenLocation(marker.getPosition());
        long t = SystemClock.uptimeMillis();
        View mapView = found.findViewById(R.id.bmap_view);
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at.x, at.y, 0));
        // Tapping the found device's marker shows its info card.
        assertEquals(View.VISIBLE, found.findViewById(R.id.cv_info).getVisibility());

        dispatch.performClick();
        assertEquals(QUESTION, ((TextView) Backend.dialog(found, R.id.tv_title)).getText().toString());
        Backend.dialog(found, R.id.tv_confirm).performClick();
        awaitToast("调度成功");
        Backend.await(() -> "已调度".equals(dispatch.getText().toString()));
        // After dispatch the arrive action is offered and the server links E1036 to disaster 1, as
        // in the map flow.
        assertEquals("到达", ((TextView) found.findViewById(R.id.tv_arrive)).getText().toString());
        assertEquals(1, dispatchOf("E1036").get("disasterId").getAsInt());
    }

    @Test
    public void feedbackReachesTheOrderButBlankStays() {
        RecyclerView list = operateTab();
        list.getChildAt(0).findViewById(R.id.tv_feedback).performClick();
        OperateFeedbackActivity feedback = Backend.open(OperateFeedbackActivity.class);
        ((TextView) feedback.findViewById(R.id.et_feedback)).setText("  ");
        feedback.findViewById(R.id.tv_right).performClick();
        awaitToast("请输入反馈信息");
        assertFalse(feedback.isFinishing());

        ((TextView) feedback.findViewById(R.id.et_feedback)).setText("已派出两台吊车");
        feedback.findViewById(R.id.tv_right).performClick();
        awaitToast("反馈成功");
        assertTrue(feedback.isFinishing());
        // The accepted text is stored on the first order's feedback field on the server.
        JsonObject order = Backend.server.data.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("已派出两台吊车", order.get("feedback").getAsString());

        list.getChildAt(0).findViewById(R.id.tv_detail).performClick();
        View history = Backend.open(DispatchDetailActivity.class).findViewById(R.id.rv_disaster);
        Backend.await(() -> history.findViewById(R.id.tv_value) != null);
        assertEquals("需求反馈", text(history, R.id.tv_key));
        // The feedback entry is the second row of the first history section's nested list.
        View feedbackRow = ((ViewGroup) ((ViewGroup) history).getChildAt(0).findViewById(R.id.rv_child)).getChildAt(1);
        assertEquals("反馈内容", text(feedbackRow, R.id.tv_key));
        assertEquals("已派出两台吊车", text(feedbackRow, R.id.tv_value));
    }
}
