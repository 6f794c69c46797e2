/*
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location), which no
 * registry serves. Only the coordinate type, scan span, address and direction flags change what
 * LocationClient does; fixes repeat every scan span, auto-notify mode included.
 */
package com.baidu.location;

public class LocationClientOption {
    public static final int LOC_SENSITIVITY_HIGHT = 1;

    String coorType = "gcj02";
    int scanSpan;
    boolean needAddress;
    boolean needDirection;

    public enum LocationMode {
        Hight_Accuracy
    }

    /**
     * Empty setters are ignored here; the Baidu SDK acts on them, e.g. setOpenGps.
     */
    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setNeedDeviceDirect(boolean need) {
        needDirection = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setIsNeedAltitude(boolean need) {
    }

    public void setOpenAutoNotifyMode() {
    }

    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int sensitivity) {
    }
}
