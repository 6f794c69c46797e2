/*
 * Holds one record read from JSON, each field bound by @JSONField to a key of the same name, and
 * extends SimpleBannerInfo from the XBanner library so instances can be banner items. The banner
 * URL it reports is the equipId string as stored. Latitude and longitude are kept as set and
 * passed through GCJ02_WGS84.wgs84_To_Gcj02 only when read, while the gpsEn and gpsWs strings are
 * returned untouched.
 */
package com.caltara.firefighting.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.caltara.firefighting.utils.GCJ02_WGS84;

public class SearchCarResBean extends SimpleBannerInfo {

    @JSONField(name = "carType")
    private int carType;
    @JSONField(name = "equipId")
    private String equipId;
    @JSONField(name = "gpsEn")
    private String gpsEn;
    @JSONField(name = "gpsWs")
    private String gpsWs;
    @JSONField(name = "gpsTime")
    private long gpsTime;
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "goTime")
    private String goTime;
    @JSONField(name = "contact")
    private String contact;
    @JSONField(name = "contactPhone")
    private String contactPhone;
    @JSONField(name = "lng")
    private double lng;
    @JSONField(name = "lat")
    private double lat;
    @JSONField(name = "isArrive")
    private int isArrive;
    @JSONField(name = "dunWei")
    private String dunWei;
    /**
     * An int here, while SearchDevResBean keeps the same key as a String.
     */
    @JSONField(name = "year")
    private int year;
    /**
     * The only key in this class that SearchDevResBean lacks.
     */
    @JSONField(name = "address")
    private String address;
    @JSONField(name = "thingId")
    private String thingId;
    @JSONField(name = "deviceCode")
    private String deviceCode;
    /**
     * A boxed Long, so it stays null when never set, unlike the primitive fields, which start at 0
     * or false.
     */
    @JSONField(name = "passedTime")
    private Long passedTime;
    /**
     * An int here, while SearchDevResBean keeps the same key as a String.
     */
    @JSONField(name = "disasterId")
    private int disasterId;
    @JSONField(name = "deviceName")
    private String deviceName;
    @JSONField(name = "findPhone")
    private boolean findPhone;


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public String getEquipId() {
        return equipId;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * Computed again on every call from both stored fields, so a later setLat also changes what
     * this returns; no getter returns the raw lng.
     */
    public double getLng() {
        return GCJ02_WGS84.wgs84_To_Gcj02(lat, lng).getLongitude();
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Same conversion as getLng, returning the latitude part of the result instead of the stored
     * lat.
     */
    public double getLat() {
        return GCJ02_WGS84.wgs84_To_Gcj02(lat, lng).getLatitude();
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public long getGpsTime() {
        return gpsTime;
    }

    public void setGpsTime(long gpsTime) {
        this.gpsTime = gpsTime;
    }

    public String getGpsEn() {
        return gpsEn;
    }

    public void setGpsEn(String gpsEn) {
        this.gpsEn = gpsEn;
    }

    public String getGpsWs() {
        return gpsWs;
    }

    public void setGpsWs(String gpsWs) {
        this.gpsWs = gpsWs;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGoTime() {
        return goTime;
    }

    public void setGoTime(String goTime) {
        this.goTime = goTime;
    }

    public int getIsArrive() {
        return isArrive;
    }

    public void setIsArrive(int isArrive) {
        this.isArrive = isArrive;
    }

    public String getDunWei() {
        return dunWei;
    }

    public void setDunWei(String dunWei) {
        this.dunWei = dunWei;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getThingId() {
        return thingId;
    }

    public void setThingId(String thingId) {
        this.thingId = thingId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public int getDisasterId() {
        return disasterId;
    }

    public void setDisasterId(int disasterId) {
        this.disasterId = disasterId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isFindPhone() {
        return findPhone;
    }

    public void setFindPhone(boolean findPhone) {
        this.findPhone = findPhone;
    }

    /**
     * Returns null rather than 0 when passedTime was never set, so unboxing it straight into a
     * long throws NullPointerException.
     */
    public Long getPassedTime() {
        return passedTime;
    }

    public void setPassedTime(Long passedTime) {
        this.passedTime = passedTime;
    }

    /**
     * Overrides the SimpleBannerInfo hook so that each banner item reports its equipId as its URL
     * object; a null equipId is returned as null.
     */
    @Override
    public Object getXBannerUrl() {
        return equipId;
    }
}
