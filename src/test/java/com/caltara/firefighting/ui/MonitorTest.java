/*
 * Covers the Monitor tab's map for a dispatcher whose phone reports a fixed GPS position. setUp
 * logs in, launches MainActivity and waits until the Backend's vehicles are drawn as map markers.
 * It keeps the activity, map view and map in fields for the tests. Markers are identified by
 * position: each server vehicle's coordinates are converted with GCJ02_WGS84.wgs84_To_Gcj02 and
 * compared with the marker's position. The tests then cover tapping a vehicle, the filter popup,
 * and the buttons when location is denied.
 */
package com.caltara.firefighting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.caltara.firefighting.Backend;
import com.caltara.firefighting.MainActivity;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.LocateInfo;
import com.caltara.firefighting.ui.activity.DeviceNumActivity;
import com.caltara.firefighting.ui.activity.EquipActivity;
import com.caltara.firefighting.ui.activity.MessageActivity;
import com.caltara.firefighting.ui.activity.SearchDeviceActivity;
import com.caltara.firefighting.utils.GCJ02_WGS84;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    /**
     * Set in setUp and read by every test.
     */
    private MainActivity main;
    private MapView mapView;
    private BaiduMap map;

    /**
     * Logs in as dispatcher with the phone in the city centre and a newer version on the server;
     * the Monitor tab opens first.
     */
    @Before
    public void setUp() throws Exception {
        Backend.start();
        // A newer versionCode makes the app show its update dialog, which the first test waits
        // for.
        Backend.server.data.getAsJsonObject("version").addProperty("versionCode", 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The position is set as the last known GPS fix before MainActivity is built, so the first
        // location the app reads is this one.
        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(28.1968);
        phone.setLongitude(112.9789);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, phone);
        main = Robolectric.buildActivity(MainActivity.class, Backend.logIn("dispatcher")).setup().get();
        mapView = main.findViewById(R.id.bmap_view);
        map = mapView.getMap();
        Backend.await(() -> !map.getMarkers().isEmpty());
    }

    /**
     * The device numbers of the vehicles drawn on the map, with their marker icons.
     */
    private Map<String, Integer> markers() {
        // A TreeMap with a null key throws NullPointerException, so a marker that matches no
        // server vehicle fails the test here. Two markers with the same name would count once.
        Map<String, Integer> shown = new TreeMap<>();
        for (Marker marker : map.getMarkers()) {
            shown.put(name(marker), marker.getIcon().getResourceId());
        }
        return shown;
    }

    /**
     * Converts each server vehicle's coordinates to GCJ-02 and returns the first vehicle within
     * 1e-9 degrees of the marker on both axes, or null if none is that close.
     */
    private static String name(Marker marker) {
        for (JsonElement e : Backend.server.data.getAsJsonArray("vehicles")) {
            JsonObject car = e.getAsJsonObject();
            LocateInfo p = GCJ02_WGS84.wgs84_To_Gcj02(car.get("lat").getAsDouble(), car.get("lng").getAsDouble());
            if (Math.abs(p.getLatitude() - marker.getPosition().latitude) < 1e-9
                    && Math.abs(p.getLongitude() - marker.getPosition().longitude) < 1e-9) {
                return car.get("deviceName").getAsString();
            }
        }
        return null;
    }

    private static View found(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        Backend.await(() -> {
            // Collects views whose text contains the given string. It is polled until at least one
            // is found, and the first one found is returned.
            root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            return !views.isEmpty();
        });
        return views.get(0);
    }

    @Test
    public void showsTheVehiclesAroundThePhoneAndATappedOnesCard() {
        // Five vehicles, each with the icon for its type.
        Map<String, Integer> expected = new TreeMap<>();
        expected.put("SC-0001", R.mipmap.suichediao);
        expected.put("湘A·F3001", R.mipmap.xiaofangche);
        expected.put("湘A·F4001", R.mipmap.xiaofangche);
        expected.put("湘A·F7001", R.mipmap.chengshizhuzhan);
        expected.put("湘A·F8001", R.mipmap.xiaofangche);
        assertEquals(expected, markers());
        Backend.await(() -> main.getFragmentManager().findFragmentByTag("MyDialogFragment") != null);

        for (Marker marker : map.getMarkers()) {
            if ("湘A·F7001".equals(name(marker))) {
                // Projects the marker's position to screen pixels and taps there, as a user tap
                // would.
                Point p = map.getProjection().toScreenLocation(marker.getPosition());
                Backend.tap(mapView, p.x, p.y);
            }
        }
        // The parent of the parent of the matching number text is the banner page for that
        // vehicle.
        View page = (View) found(main.findViewById(R.id.banner_device), "湘A·F7001").getParent().getParent();
        TextView address = page.findViewById(R.id.tv_address);
        // The address fills in after the tap, so it is awaited rather than asserted.
        Backend.await(() -> "湖南省长沙市芙蓉区解放中路88号".contentEquals(address.getText()));
        assertEquals("消防车-城市主战消防车", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("湘A·F7001", ((TextView) map.getInfoWindow().getView()).getText().toString());
        page.findViewById(R.id.tv_info).performClick();
        // The info link opens the live screen with the vehicle's deviceId, E1011 for this vehicle.
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceNumActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("E1011", live.getStringExtra("deviceId"));

        // Parallel arrays matched by index, one screen per header link.
        int[] links = {R.id.rl_msg, R.id.ll_search, R.id.ll_dev};
        Class<?>[] screens = {MessageActivity.class, SearchDeviceActivity.class, EquipActivity.class};
        for (int i = 0; i < links.length; i++) {
            main.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void filterSearchesTheSelectedTypesAndAnEmptySelectionClearsTheMap() {
        main.findViewById(R.id.fab_screen).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View all = popup.findViewById(R.id.tv_all);
        // The two clicks on the all option are followed by picking one type, and after confirming
        // the map shows only that type's one vehicle.
        all.performClick();
        all.performClick();
        found(popup, "城市主战消防车").performClick();
        popup.findViewById(R.id.tv_confirm).performClick();
        Backend.await(() -> markers().keySet().equals(Collections.singleton("湘A·F7001")));

        // The same popup content is shown again, so the view references from the first round still
        // apply.
        main.findViewById(R.id.fab_screen).performClick();
        all.performClick();
        all.performClick();
        // The count of shown dialogs is taken before confirming. An empty selection clears the
        // markers at once and must not raise a loading dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        popup.findViewById(R.id.tv_confirm).performClick();
        assertTrue(map.getMarkers().isEmpty());
        // A request would show the loading dialog.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withoutLocationTheFilterAndMapButtonsDoNotCrash() {
        // Denying location and rebuilding MainActivity with the same login Intent makes the app
        // show the toast asking for location permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity denied = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        Backend.deny(denied);
        Backend.await(() -> "请打开定位权限".equals(ShadowToast.getTextOfLatestToast()));

        // Clicking the filter, satellite and traffic buttons without a location must not throw;
        // this test has no other assertion.
        for (int id : new int[]{R.id.fab_screen, R.id.ll_satellite, R.id.ll_traffic}) {
            denied.findViewById(id).performClick();
        }
    }
}
