/*
 * Immutable latitude and longitude pair. The constructor takes latitude first, unlike
 * SelectAddressBean, whose constructor takes lng before lat.
 */
package com.caltara.firefighting.bean;

/**
 * A converted coordinate.
 */
public class LocateInfo {
    private final double latitude;
    private final double longitude;

    public LocateInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
