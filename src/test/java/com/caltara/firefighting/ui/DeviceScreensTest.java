/*
 * Drives the vehicle screens (live data, equipment counts by region, address and device search,
 * and their result maps) under Robolectric against the local server. Every test starts from
 * freshly reset seed data, with location permissions granted and the dispatcher logged in, so the
 * user info and device tree are already stored. Helpers read the seed's vehicle entries, and some
 * tests change those entries so that later server answers differ. Views filled by requests are
 * found by polling through Backend.await rather than being read right away.
 */
package com.caltara.firefighting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.caltara.firefighting.Backend;
import com.caltara.firefighting.R;
import com.caltara.firefighting.ui.activity.DeviceNumActivity;
import com.caltara.firefighting.ui.activity.EquipActivity;
import com.caltara.firefighting.ui.activity.SearchAddressActivity;
import com.caltara.firefighting.ui.activity.SearchAddressResActivity;
import com.caltara.firefighting.ui.activity.SearchDevActivity;
import com.caltara.firefighting.ui.activity.SearchDevResActivity;
import com.caltara.firefighting.ui.activity.SearchDeviceActivity;
import com.caltara.firefighting.utils.UserUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Granted before any screen opens, because the search and map screens ask for location as
        // soon as they start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Backend.logIn("dispatcher");
    }

    private static JsonObject car(String equipId) {
        for (JsonElement e : Backend.server.data.getAsJsonArray("vehicles")) {
            // Returns the seed's own JsonObject, not a copy, so the tests that change it change
            // what later server answers contain; it returns null for an unknown equipId.
            if (equipId.equals(e.getAsJsonObject().get("equipId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The live data screen of a vehicle, opened as its link opens it.
     */
    private static ActivityController<DeviceNumActivity> liveData(String equipId) {
        JsonObject car = car(equipId);
        // Each extra comes from the seed entry, so the screen asks the server for the same vehicle
        // the test later reads back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceNumActivity.class)
                .putExtra("deviceId", equipId).putExtra("thingId", car.get("thingId").getAsString())
                .putExtra("name", car.get("deviceName").getAsString()).putExtra("carType", car.get("carType").getAsString());
        return Robolectric.buildActivity(DeviceNumActivity.class, intent).setup();
    }

    /**
     * The view that shows exactly this text, once shown.
     */
    private static TextView shown(View root, String text) {
        // Holds the match for the lambda. findViewsWithText matches any view containing the text
        // regardless of case, so contentEquals keeps only the views whose text is exactly equal.
        TextView[] found = new TextView[1];
        Backend.await(() -> {
            ArrayList<View> views = new ArrayList<>();
            root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : views) {
                if (text.contentEquals(((TextView) v).getText())) {
                    found[0] = (TextView) v;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The text of the view with this id beside the label.
     */
    private static String beside(View root, String label, int id) {
        // Relies on the label and its value being direct children of the same row.
        return ((TextView) ((View) shown(root, label).getParent()).findViewById(id)).getText().toString();
    }

    /**
     * Whether a reading shown as number + unit is the stored one (live readings move by 2%).
     */
    private static boolean near(String shown, String unit, String stored) {
        // For example, "2450rpm" against a stored "2400" gives 2450 / 2400 - 1 ≈ 0.021, which is
        // under 0.03 and passes.
        return shown.endsWith(unit)
                && Math.abs(Double.parseDouble(shown.replace(unit, "")) / Double.parseDouble(stored) - 1) < 0.03;
    }

    private static void tap(MapView view, Marker marker) {
        // Projects the marker's coordinates to pixels on the map view so the tap lands where the
        // marker is drawn.
        Point p = view.getMap().getProjection().toScreenLocation(marker.getPosition());
        Backend.tap(view, p.x, p.y);
    }

    private static void search(SearchDeviceActivity screen, String text) {
        ((TextView) screen.findViewById(R.id.et_search)).setText(text);
        screen.findViewById(R.id.tv_search).performClick();
    }

    private static void deviceMode(SearchDeviceActivity screen) {
        screen.findViewById(R.id.ll_type).performClick();
        // The type popup is the latest popup window, and its device entry switches the screen from
        // address search to device search.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dev).performClick();
    }

    /**
     * The address result screen for a place near nothing, in Beijing.
     */
    private static SearchAddressResActivity farAddressResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAddressResActivity.class)
                .putExtra("address", "北京").putExtra("point", new LatLng(39.9, 116.4));
        return Robolectric.buildActivity(SearchAddressResActivity.class, intent).setup().get();
    }

    @Test
    public void liveDataShowsTheSectionsOfTheCarType() {
        // The engine speed is compared with the seed value, while the coolant and both percentages
        // are checked against fixed expected readings.
        DeviceNumActivity screen = liveData("E1011").get();
        View list = screen.findViewById(R.id.rv_info);
        JsonObject readings = car("E1011").getAsJsonObject("readings");
        shown(list, "系统参数");
        shown(list, "发动机信息");
        assertTrue(near(beside(list, "发动机转速", R.id.tv_value), "rpm", readings.get("engineSpeed").getAsString()));
        assertTrue(near(beside(list, "发动机冷却液温度", R.id.tv_value), "℃", "88.1"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv).getVisibility());
        assertEquals("90%", ((TextView) screen.findViewById(R.id.tv1)).getText().toString());
        assertEquals("60%", ((TextView) screen.findViewById(R.id.tv2)).getText().toString());
    }

    @Test
    public void typeFourShowsTheDotValveCurrent() {
        RecyclerView list = liveData("E1004").get().findViewById(R.id.rv_info);
        shown(list, "系统参数");
        // RecyclerView lays out only visible rows, so the row must be scrolled into view before
        // its text can be found.
        list.scrollToPosition(3);
        assertTrue(near(beside(list, "DOT比例阀电流", R.id.tv_value), "mA", "499"));
    }

    @Test
    public void pollingResumesAfterTheScreenIsShownAgain() {
        ActivityController<DeviceNumActivity> screen = liveData("E1011");
        TextView water = screen.get().findViewById(R.id.tv2);
        // Waiting for the first reading makes sure polling had started before the pause.
        Backend.await(() -> "60%".contentEquals(water.getText()));
        screen.pause().resume();
        // The seed changes only after the resume, so 35% can appear only if polling restarted.
        car("E1011").getAsJsonObject("readings").addProperty("waterLevel", "35");
        // Moves the looper clock forward so the delayed poll is due; await then lets the request
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Backend.await(() -> "35%".contentEquals(water.getText()));
    }

    @Test
    public void equipmentCountsByRegionFoldOutAndSurviveARebind() {
        RecyclerView list = Robolectric.buildActivity(EquipActivity.class).setup().get().findViewById(R.id.rv_equip);
        // The second pass runs after a full rebind and does not click again, so the unfolded child
        // list and the counts must survive notifyDataSetChanged.
        for (int bind = 0; bind < 2; bind++) {
            // The label's grandparent is the whole region row that holds the counts and the fold
            // button.
            View city = (View) shown(list, "长沙市").getParent().getParent();
            assertEquals("19 11 8", counts(city));
            assertEquals("15", beside(city.findViewById(R.id.rv_child_count), "消防车", R.id.tv_count));
            if (bind == 0) {
                city.findViewById(R.id.iv_unfold).performClick();
            }
            assertEquals("5 1 1", counts((View) shown(city.findViewById(R.id.rv_child), "芙蓉区").getParent().getParent()));
            list.getAdapter().notifyDataSetChanged();
            // The second pass must not start before the rebind has been laid out.
            Backend.await(() -> !list.hasPendingAdapterUpdates());
        }
    }

    /**
     * A region row's 消防, 民用 and 工程 counts as shown ("-" when hidden).
     */
    private static String counts(View row) {
        // The civil count has no visibility check, so it is always part of the result.
        return (row.findViewById(R.id.ll_firefighting).isShown() ? ((TextView) row.findViewById(R.id.tv_firefighting_count)).getText() : "-")
                + " " + ((TextView) row.findViewById(R.id.tv_civil_count)).getText()
                + " " + (row.findViewById(R.id.ll_project).isShown() ? ((TextView) row.findViewById(R.id.tv_project)).getText() : "-");
    }

    @Test
    public void addressSearchShowsTheVehiclesAroundThePlace() {
        SearchDeviceActivity screen = Robolectric.buildActivity(SearchDeviceActivity.class).setup().get();
        // An empty query shows a toast instead of searching.
        search(screen, "");
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        search(screen, "消防");
        RecyclerView places = screen.findViewById(R.id.rv_res);
        shown(places, "中心消防救援站");
        // Scrolls so the fifth result row gets bound; the row at position 0 may be recycled and is
        // scrolled back before it is clicked.
        places.scrollToPosition(4);
        shown(places, "麓山南路口");
        RecyclerView history = screen.findViewById(R.id.rv_address);
        // The query itself is kept in the address history, which the clear button then hides.
        shown(history, "消防");
        screen.findViewById(R.id.tv_clear).performClick();
        assertEquals(View.GONE, history.getVisibility());

        places.scrollToPosition(0);
        ((View) shown(places, "中心消防救援站").getParent()).performClick();
        SearchAddressResActivity result = Backend.open(SearchAddressResActivity.class);
        assertEquals("湖南省长沙市芙蓉区解放中路88号", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        BaiduMap map = ((MapView) result.findViewById(R.id.bmap_view)).getMap();
        // The address marker is added first and the vehicle marker second, which the icon checks
        // below rely on.
        Backend.await(() -> map.getMarkers().size() == 2);
        assertEquals(R.mipmap.address_map_loc, map.getMarkers().get(0).getIcon().getResourceId());
        assertEquals(R.mipmap.chengshizhuzhan, map.getMarkers().get(1).getIcon().getResourceId());
        View page = (View) shown(result.findViewById(R.id.banner_device), "湘A·F7001").getParent().getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_info).getVisibility());
    }

    @Test
    public void deviceSearchOpensTheVehiclesCardAndAnUnknownNumberNothing() {
        SearchDeviceActivity screen = Robolectric.buildActivity(SearchDeviceActivity.class).setup().get();
        deviceMode(screen);
        // An unknown number shows a toast and starts nothing, but is still added to the history.
        search(screen, "湘A·X9999");
        Backend.await(() -> "搜索不到相关设备".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        shown(screen.findViewById(R.id.fl_history), "湘A·X9999");
        screen.findViewById(R.id.iv_clear).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.fl_history).getVisibility());

        search(screen, "湘A·F7001");
        SearchDevResActivity result = Backend.open(SearchDevResActivity.class);
        MapView map = result.findViewById(R.id.bmap_view);
        Backend.await(() -> !map.getMap().getMarkers().isEmpty());
        // Tapping the vehicle marker shows its info card.
        tap(map, map.getMap().getMarkers().get(0));
        View card = result.findViewById(R.id.cv_info);
        assertEquals(View.VISIBLE, card.getVisibility());
        shown(card, "湖南省长沙市芙蓉区解放中路88号");
        shown(card, "消防车-城市主战消防车");
        shown(card, "年限：6年");
        result.findViewById(R.id.tv_info).performClick();
        // The card's info link starts the live data screen for this vehicle's equipId.
        assertEquals("E1011", shadowOf(result).getNextStartedActivity().getStringExtra("deviceId"));

        // Moves the vehicle north in the seed; the refresh button must redraw its marker at the
        // new place.
        car("E1011").addProperty("lat", 28.21);
        result.findViewById(R.id.fab_ref).performClick();
        Backend.await(() -> map.getMap().getMarkers().stream().anyMatch(m -> m.getPosition().latitude > 28.205));
        // One marker means the refresh replaced the old marker instead of adding a second one.
        assertEquals(1, map.getMap().getMarkers().size());
    }

    @Test
    public void aHistoryTagSearchesTheNumberItShows() {
        for (Class<? extends Activity> cls : Arrays.asList(SearchDeviceActivity.class, SearchDevActivity.class)) {
            // Saved again before each screen because searching from the previous screen changes
            // the stored history.
            UserUtil.saveDevHistory(new ArrayList<>(Arrays.asList("湘A·F7001", "湘A·F7002")));
            Activity screen = Robolectric.buildActivity(cls).setup().get();
            if (screen instanceof SearchDeviceActivity) {
                deviceMode((SearchDeviceActivity) screen);
            }
            // Both tags are tapped, each must start a search for the number it shows.
            for (String number : new String[]{"湘A·F7002", "湘A·F7001"}) {
                shown(screen.findViewById(R.id.fl_history), number).performClick();
                assertEquals(number, Backend.next(screen).getStringExtra("name"));
            }
        }
    }

    @Test
    public void searchScreensStopLocatingWhenClosed() {
        for (Class<? extends Activity> cls : Arrays.asList(SearchDeviceActivity.class, SearchAddressActivity.class)) {
            // Runs the whole lifecycle through destroy before checking the looper.
            Robolectric.buildActivity(cls).setup().pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // A zero time here means no task is left queued, so nothing keeps polling for location
            // after the screen is gone.
            assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        }
    }

    @Test
    public void theAddressMarkerWithNoCarsAroundOpensNothing() {
        SearchAddressResActivity screen = farAddressResult();
        MapView map = screen.findViewById(R.id.bmap_view);
        Backend.await(() -> !map.getMap().getMarkers().isEmpty());
        // The only marker is the address marker; with no vehicles near it, the vehicle banner must
        // stay hidden.
        tap(map, map.getMap().getMarkers().get(0));
        assertEquals(View.GONE, screen.findViewById(R.id.banner_device).getVisibility());
    }

    @Test
    public void mapButtonsDoNothingWhenLocationIsRefused() {
        // Only coarse location is taken back; fine location stays granted from setUp.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        SearchAddressResActivity screen = farAddressResult();
        // Denies every permission the screen asks for, which leads to the toast awaited below.
        Backend.deny(screen);
        Backend.await(() -> "请打开定位权限".equals(ShadowToast.getTextOfLatestToast()));
        for (int id : new int[]{R.id.fab_screen, R.id.cv, R.id.ll_satellite, R.id.ll_traffic}) {
            // With location refused these buttons must do nothing, which the satellite icon's
            // unselected state checks.
            screen.findViewById(id).performClick();
        }
        assertFalse(screen.findViewById(R.id.iv_satellite).isSelected());
    }
}
