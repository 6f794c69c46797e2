/*
 * Pairs a device id with its history, an ordered list of PathBean points whose coordinates are
 * converted each time they are read.
 */
package com.caltara.firefighting.bean;

import java.util.List;

public class PathsBean {
    private String deviceId;
    private List<PathBean> history;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<PathBean> getHistory() {
        return history;
    }

    public void setHistory(List<PathBean> history) {
        this.history = history;
    }
}
