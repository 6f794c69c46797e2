/*
 * Holds one record read from JSON, with nearly every field bound by @JSONField to a key of the
 * same name, including a nested list of DispatchMsgBean entries. Two more fields, isUnfold and
 * contactTit, carry no binding and start as false and null. Latitude and longitude are kept as set
 * and passed through GCJ02_WGS84.wgs84_To_Gcj02 each time their getter runs, while every other
 * getter returns its field unchanged.
 */
package com.caltara.firefighting.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.caltara.firefighting.utils.GCJ02_WGS84;

import java.util.List;

public class OperateBean {

    @JSONField(name = "address")
    private String address;
    @JSONField(name = "category")
    private String category;
    @JSONField(name = "contactMob")
    private String contactMob;
    @JSONField(name = "contacter")
    private String contacter;
    @JSONField(name = "description")
    private String description;
    @JSONField(name = "creationTime")
    private long creationTime;
    @JSONField(name = "disasterId")
    private int disasterId;
    @JSONField(name = "disasterName")
    private String disasterName;
    @JSONField(name = "estimateTime")
    private int estimateTime;
    @JSONField(name = "feedback")
    private String feedback;
    @JSONField(name = "orderStatus")
    private String orderStatus;
    @JSONField(name = "orderId")
    private String orderId;
    @JSONField(name = "regionName")
    private String regionName;
    @JSONField(name = "remarks")
    private String remarks;
    /**
     * Each entry holds a bigType, smailType and number; the list stays null until setDispatchMsg
     * runs.
     */
    @JSONField(name = "dispatchMsg")
    private List<DispatchMsgBean> dispatchMsg;
    @JSONField(name = "carType")
    private String carType;
    @JSONField(name = "comment")
    private String comment;
    @JSONField(name = "equipId")
    private String equipId;
    /**
     * Stored raw; getLat and getLng each read both lat and lng, so set both before reading either
     * getter.
     */
    @JSONField(name = "lat")
    private double lat;
    @JSONField(name = "lng")
    private double lng;
    @JSONField(name = "name")
    private String name;
    private boolean isUnfold = false;
    private String contactTit;

    public String getContactTit() {
        return contactTit;
    }

    public void setContactTit(String contactTit) {
        this.contactTit = contactTit;
    }

    public boolean isUnfold() {
        return isUnfold;
    }

    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getDisasterId() {
        return disasterId;
    }

    public void setDisasterId(int disasterId) {
        this.disasterId = disasterId;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public int getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(int estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getEquipId() {
        return equipId;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Runs the conversion on the stored pair on every call and returns only its latitude, so this
     * is the converted value, not the field that setLat wrote.
     */
    public double getLat() {
        return GCJ02_WGS84.wgs84_To_Gcj02(lat, lng).getLatitude();
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Same conversion as getLat, taking the longitude; because the call also reads lat, a later
     * setLat changes this result too.
     */
    public double getLng() {
        return GCJ02_WGS84.wgs84_To_Gcj02(lat, lng).getLongitude();
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDisasterName() {
        return disasterName;
    }

    public void setDisasterName(String disasterName) {
        this.disasterName = disasterName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContacter() {
        return contacter;
    }

    public void setContacter(String contacter) {
        this.contacter = contacter;
    }

    public String getContactMob() {
        return contactMob;
    }

    public void setContactMob(String contactMob) {
        this.contactMob = contactMob;
    }

    public List<DispatchMsgBean> getDispatchMsg() {
        return dispatchMsg;
    }

    public void setDispatchMsg(List<DispatchMsgBean> dispatchMsg) {
        this.dispatchMsg = dispatchMsg;
    }


    /**
     * Holds one entry of dispatchMsg: a bigType/smailType pair and a number, each bound to the
     * JSON key of the same name, all three 0 until their setter runs.
     */
    public static class DispatchMsgBean {
        @JSONField(name = "smailType")
        private int smailType;
        @JSONField(name = "bigType")
        private int bigType;
        @JSONField(name = "number")
        private int number;


        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getSmailType() {
            return smailType;
        }

        public void setSmailType(int smailType) {
            this.smailType = smailType;
        }

        public int getBigType() {
            return bigType;
        }

        public void setBigType(int bigType) {
            this.bigType = bigType;
        }
    }
}
