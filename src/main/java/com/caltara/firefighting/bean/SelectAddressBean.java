/*
 * Place value that can pass between screens as Serializable. Name and address are set only through
 * the four-argument constructor, while the coordinates also have setters. That constructor takes
 * lng before lat, so arguments go longitude first.
 */
package com.caltara.firefighting.bean;

import java.io.Serializable;

/**
 * A picked place, handed back as the "address" extra.
 */
public class SelectAddressBean implements Serializable {
    private String name;
    private String address;
    private double lng;
    private double lat;

    public SelectAddressBean() {
    }

    public SelectAddressBean(String name, String address, double lng, double lat) {
        this.name = name;
        this.address = address;
        this.lng = lng;
        this.lat = lat;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
