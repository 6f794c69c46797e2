package com.caltara.firefighting.utils;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.caltara.firefighting.bean.LocateInfo;

import java.util.Arrays;
import java.util.List;

/**
 * Map helpers: the searched region of the map, distances, and the GeoHash precision used to thin
 * out cars.
 */
public class PointUtil {
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * The map view inset by inset px at the top and bottom and by sideInset px at the left and
     * right, as [north-east, south-west] in WGS-84 like the getSite corners; null until the map has
     * a projection.
     */
    public static List<LatLng> limitRegion(BaiduMap map, int inset, int sideInset) {
        Projection projection = map == null ? null : map.getProjection();
        if (projection == null) {
            return null;
        }
        // The map status target sits at the centre of the view, which gives the view's size.
        Point centre = projection.toScreenLocation(map.getMapStatus().target);
        // Doubling the centre gives the view size. For example, centre (540, 960) means 1080×1920.
        // With inset 100 and sideInset 20, the corners come out at (1060, 100) and (20, 1820).
        int width = centre.x * 2;
        int height = centre.y * 2;
        // Screen y grows downward, so the small y is the north edge.
        LatLng ne = projection.fromScreenLocation(new Point(width - sideInset, inset));
        LatLng sw = projection.fromScreenLocation(new Point(sideInset, height - inset));
        // Arrays.asList returns a fixed-size list, so adding or removing throws.
        return Arrays.asList(toWgs84(ne), toWgs84(sw));
    }

    private static LatLng toWgs84(LatLng gcj) {
        LocateInfo info = GCJ02_WGS84.gcj02_To_Wgs84(gcj.latitude, gcj.longitude);
        return new LatLng(info.getLatitude(), info.getLongitude());
    }

    /**
     * Great-circle distance in metres.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double rLat1 = Math.toRadians(lat1);
        double rLat2 = Math.toRadians(lat2);
        double sinLat = Math.sin((rLat2 - rLat1) / 2);
        double sinLng = Math.sin(Math.toRadians(lng2 - lng1) / 2);
        double h = sinLat * sinLat + Math.cos(rLat1) * Math.cos(rLat2) * sinLng * sinLng;
        // min(1, …) keeps asin defined when rounding pushes sqrt(h) just above 1. For scale, one
        // degree of latitude is about 111,319 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * The longest GeoHash (1..12) whose cells still span at least a tenth of the visible area each
     * way, so a wider view has bigger cells and merges more cars. 12 when a corner is unknown.
     */
    public static int calcGeoHashLength(LatLng topRight, LatLng bottomLeft) {
        if (topRight == null || bottomLeft == null) {
            return 12;
        }
        // abs lets the corners arrive in either order.
        double latSpan = Math.abs(topRight.latitude - bottomLeft.latitude);
        double lngSpan = Math.abs(topRight.longitude - bottomLeft.longitude);
        // Length 1 is never tested, so a very wide view still gets 1.
        int length = 1;
        while (length < 12) {
            // This tests the next length. When the bit count is odd, GeoHash gives longitude the
            // extra bit. For example, length 2 has 10 bits, 5 each way, so its cells are 11.25° by
            // 5.625°.
            int bits = 5 * (length + 1);
            double cellLng = 360 / Math.pow(2, (bits + 1) / 2);
            double cellLat = 180 / Math.pow(2, bits / 2);
            // A 1°×1° view stops at length 4: at length 5 the cells are about 0.044° each way, and
            // ten of them span under 1°.
            if (cellLng * 10 < lngSpan || cellLat * 10 < latSpan) {
                break;
            }
            length++;
        }
        return length;
    }
}
