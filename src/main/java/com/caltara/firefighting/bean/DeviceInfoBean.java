/*
 * Mutable holder that pairs a section title with its list of readings. The list stays null if it
 * is never set.
 */
package com.caltara.firefighting.bean;

import java.util.List;

/**
 * One titled section of a device's live readings.
 */
public class DeviceInfoBean {
    private String title;
    private List<DeviceInfoChildBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DeviceInfoChildBean> getList() {
        return list;
    }

    public void setList(List<DeviceInfoChildBean> list) {
        this.list = list;
    }
}
