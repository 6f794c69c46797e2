/*
 * Holds one timestamped track point; the setters store raw latitude and longitude, while each
 * getter passes both stored values through GCJ02_WGS84.wgs84_To_Gcj02 and returns one part of the
 * result.
 */
package com.caltara.firefighting.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.caltara.firefighting.utils.GCJ02_WGS84;

public class PathBean {
    @JSONField(name = "latitude")
    private double latitude;
    @JSONField(name = "longitude")
    private double longitude;
    @JSONField(name = "localTime")
    private String localTime;

    public String getLocalTime() {
        return localTime;
    }

    public void setLocalTime(String localTime) {
        this.localTime = localTime;
    }

    /**
     * Computed again on every call from both fields, so changing latitude alone also changes this
     * result.
     */
    public double getLongitude() {
        return GCJ02_WGS84.wgs84_To_Gcj02(latitude, longitude).getLongitude();
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return GCJ02_WGS84.wgs84_To_Gcj02(latitude, longitude).getLatitude();
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
