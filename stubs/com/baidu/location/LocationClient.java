/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry
 * serves. It is the device: it reads the last known position from the application context's
 * LocationManager (GPS, else network, else fused), converts WGS-84 to GCJ-02 when the option's
 * coordinate type is "gcj02", fills the address and city from the gazetteer when asked, and
 * delivers on the main thread to every registered listener, once or every scan span (>= 1000 ms),
 * until stop(); an unregistered listener hears no more. While no position is known it looks again each second.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Gazetteer;
import com.caltara.firefighting.bean.LocateInfo;
import com.caltara.firefighting.utils.GCJ02_WGS84;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused"};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Runnable locate = this::locate;
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stop() {
        handler.removeCallbacks(locate);
    }

    private void locate() {
        Location fix = lastKnown();
        if (fix == null) {
            handler.postDelayed(locate, 1000);
            return;
        }
        BDLocation location = new BDLocation();
        location.latitude = fix.getLatitude();
        location.longitude = fix.getLongitude();
        location.coorType = option.coorType;
        // Any other type, bd09ll included, keeps WGS-84 values here, while the Baidu SDK returns
        // coordinates in the type asked for.
        if ("gcj02".equalsIgnoreCase(option.coorType)) {
            LocateInfo gcj = GCJ02_WGS84.wgs84_To_Gcj02(fix.getLatitude(), fix.getLongitude());
            location.latitude = gcj.getLatitude();
            location.longitude = gcj.getLongitude();
        }
        location.radius = fix.getAccuracy();
        location.direction = option.needDirection ? fix.getBearing() : 0;
        location.locType = LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        if (option.needAddress) {
            Gazetteer.Place place = Gazetteer.nearest(new LatLng(location.latitude, location.longitude));
            if (place != null) {
                location.address.address = place.address;
                location.address.city = place.city;
                location.address.cityCode = place.cityCode;
            }
        }
        if (option.scanSpan >= 1000) {
            handler.postDelayed(locate, option.scanSpan);
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : PROVIDERS) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null) {
                    return fix;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission, or no such provider: try the next one
            }
        }
        return null;
    }
}
