/*
 * Request body of a track query, built through setters. All four values, the two times included,
 * are strings, so callers turn millisecond times into text before setting them.
 */
package com.caltara.firefighting.bean;

/**
 * Request of a device's track between two millisecond times.
 */
public class GetPathBean {
    private String deviceId;
    private String startTime;
    private String endTime;
    private String thingId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setThingId(String thingId) {
        this.thingId = thingId;
    }
}
