/*
 * Part of the stand-in for the Baidu search and location SDKs, which no registry serves: the places
 * that reverse geocoding, suggestions and located addresses are answered from, read from
 * gazetteer.json next to the search package (GCJ-02 points). A point farther than 30 km from every
 * place is outside the gazetteer.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.caltara.firefighting.utils.PointUtil;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Gazetteer {
    private static final double REACH = 30000;
    private static List<Place> places;

    public static final class Place {
        public String uid;
        public String name;
        public String address;
        public String city;
        public String cityCode;
        public double lat;
        public double lng;

        public PoiInfo toPoi() {
            PoiInfo poi = new PoiInfo();
            poi.uid = uid;
            poi.name = name;
            poi.address = address;
            poi.city = city;
            poi.location = new LatLng(lat, lng);
            return poi;
        }

        double distanceTo(LatLng p) {
            return PointUtil.getDistance(lat, lng, p.latitude, p.longitude);
        }
    }

    private static synchronized List<Place> places() {
        if (places == null) {
            try {
                Reader in = new InputStreamReader(
                        Gazetteer.class.getResourceAsStream("/com/baidu/mapapi/search/gazetteer.json"), "UTF-8");
                places = Arrays.asList(new Gson().fromJson(in, Place[].class));
                in.close();
            } catch (Exception e) {
                throw new IllegalStateException("gazetteer.json can't be read", e);
            }
        }
        return places;
    }

    /**
     * The place nearest to the point, or null when the point is outside the gazetteer.
     */
    public static Place nearest(LatLng point) {
        Place best = null;
        double bestDistance = REACH;
        for (Place place : places()) {
            double d = place.distanceTo(point);
            if (d <= bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    /**
     * The places within radius metres of the point, nearest first.
     */
    public static List<PoiInfo> around(LatLng point, int radius) {
        List<Place> found = new ArrayList<>();
        for (Place place : places()) {
            if (place.distanceTo(point) <= radius) {
                found.add(place);
            }
        }
        Collections.sort(found, (a, b) -> Double.compare(a.distanceTo(point), b.distanceTo(point)));
        List<PoiInfo> pois = new ArrayList<>();
        for (Place place : found) {
            pois.add(place.toPoi());
        }
        return pois;
    }

    /**
     * The places whose name contains the keyword, in the city when one is given.
     */
    public static List<Place> named(String city, String keyword) {
        List<Place> found = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) {
            return found;
        }
        for (Place place : places()) {
            boolean inCity = city == null || city.isEmpty() || place.city.contains(city) || city.contains(place.city);
            if (inCity && place.name.contains(keyword)) {
                found.add(place);
            }
        }
        return found;
    }
}
