/*
 * Stand-in for the Baidu map SDK's Projection (com.baidu.mapapi.map), which no registry serves:
 * Web-Mercator between MapView pixels and GCJ-02 points. The world is 256 * 2^zoom px wide and
 * the map status target sits at the centre of the view.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        return at(point.x, point.y);
    }

    LatLng at(double px, double py) {
        MapStatus status = map.getMapStatus();
        double world = world(status.zoom);
        double x = x(status.target.longitude, world) + px - map.view.getWidth() / 2.0;
        double y = y(status.target.latitude, world) + py - map.view.getHeight() / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(lat, x / world * 360 - 180);
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double world = world(status.zoom);
        double x = x(latLng.longitude, world) - x(status.target.longitude, world) + map.view.getWidth() / 2.0;
        double y = y(latLng.latitude, world) - y(status.target.latitude, world) + map.view.getHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    static double world(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double x(double lng, double world) {
        return (lng + 180) / 360 * world;
    }

    static double y(double lat, double world) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }
}
