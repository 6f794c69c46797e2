/*
 * Holds six text identifiers for a dispatch (car type, device code and name, disaster, equipment
 * and thing ids), all supplied together through the constructor. It implements Serializable so
 * instances can be written out and read back, and toString lists every field.
 */
package com.caltara.firefighting.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping fields changes it and stops older serialized instances from being read back.
 */
public class DispatchmsgBean implements Serializable {
    private String carType;
    private String deviceCode;
    private String deviceName;
    private String disasterId;
    private String equipId;
    private String thingId;

    /**
     * This is the only constructor, so every instance starts with all six values given in this
     * order; the arguments are stored without checks, and nulls are accepted.
     */
    public DispatchmsgBean(String carType, String deviceCode, String deviceName, String disasterId, String equipId, String thingId) {
        this.carType = carType;
        this.deviceCode = deviceCode;
        this.deviceName = deviceName;
        this.disasterId = disasterId;
        this.equipId = equipId;
        this.thingId = thingId;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDisasterId() {
        return disasterId;
    }

    public void setDisasterId(String disasterId) {
        this.disasterId = disasterId;
    }

    public String getEquipId() {
        return equipId;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public String getThingId() {
        return thingId;
    }

    public void setThingId(String thingId) {
        this.thingId = thingId;
    }

    @Override
    public String toString() {
        // Includes all six fields with quotes, and a null field prints as 'null'.
        return "DispatchmsgBean{" +
                "carType='" + carType + '\'' +
                ", deviceCode='" + deviceCode + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", disasterId='" + disasterId + '\'' +
                ", equipId='" + equipId + '\'' +
                ", thingId='" + thingId + '\'' +
                '}';
    }
}
