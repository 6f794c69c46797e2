/*
 * Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map), which no registry serves.
 * It keeps the map status (Beijing at zoom 12 until moved, as the SDK starts), the overlays in the
 * order added, one info window, the own location, the map type and the traffic flag, and its
 * MapView draws them. animateMapStatus moves the status at once, calls the listener's start and
 * change, and posts finish to the main thread; a drag on the MapView does the same. A tap on a
 * marker's point calls the OnMarkerClickListener. The OnMapLoadedCallback is posted once the view
 * has a size, also when it is set after that.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    static final int REASON_GESTURE = 1;
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12);
    private InfoWindow infoWindow;
    private MyLocationData locationData;
    private boolean myLocationEnabled;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean traffic;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerListener;
    private OnMapLoadedCallback loadedCallback;
    private boolean laidOut;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
    }

    public boolean isTrafficEnabled() {
        return traffic;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.invalidate();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /**
     * Null until the MapView has been laid out with a size.
     */
    public Projection getProjection() {
        return view.getWidth() > 0 && view.getHeight() > 0 ? projection : null;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (laidOut) {
            postLoaded();
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.zIndex = options.zIndex;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    /**
     * Everything added since the last clear(), in the order added.
     */
    public List<Overlay> getOverlays() {
        return overlays;
    }

    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.invalidate();
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    /**
     * Removes every overlay and the info window; the own location stays.
     */
    public void clear() {
        overlays.clear();
        infoWindow = null;
        view.invalidate();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus to = update.status;
        startMove(REASON_DEVELOPER_ANIMATION);
        setStatus(new MapStatus(to.target != null ? to.target : status.target,
                Float.isNaN(to.zoom) ? status.zoom : Math.max(3, Math.min(21, to.zoom))));
        finishMove();
    }

    void startMove(int reason) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeStart(status, reason);
        }
    }

    private void setStatus(MapStatus newStatus) {
        status = newStatus;
        if (statusListener != null) {
            statusListener.onMapStatusChange(newStatus);
        }
        view.invalidate();
    }

    void finishMove() {
        MapStatus finished = status;
        handler.post(() -> {
            if (statusListener != null) {
                statusListener.onMapStatusChangeFinish(finished);
            }
        });
    }

    /**
     * Moves the centre by a drag of (dx, dy) px.
     */
    void panBy(float dx, float dy) {
        setStatus(new MapStatus(projection.at(view.getWidth() / 2.0 + dx, view.getHeight() / 2.0 + dy), status.zoom));
    }

    /**
     * Clicks the marker whose point is nearest to (x, y), if one is within radius px.
     */
    void tap(float x, float y, float radius) {
        if (getProjection() == null || markerListener == null) {
            return;
        }
        Marker hit = null;
        double best = radius;
        for (Marker marker : getMarkers()) {
            Point p = projection.toScreenLocation(marker.position);
            double d = Math.hypot(p.x - x, p.y - y);
            if (d <= best) {
                best = d;
                hit = marker;
            }
        }
        if (hit != null) {
            markerListener.onMarkerClick(hit);
        }
    }

    void onLaidOut() {
        if (!laidOut) {
            laidOut = true;
            postLoaded();
        }
    }

    private void postLoaded() {
        handler.post(() -> {
            OnMapLoadedCallback callback = loadedCallback;
            loadedCallback = null;
            if (callback != null) {
                callback.onMapLoaded();
            }
        });
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
