/*
 * Immutable request that holds device, thing and car type, all as strings.
 */
package com.caltara.firefighting.bean;

/**
 * Request of a device's live readings.
 */
public class GetDevInfoBean {
    private final String deviceId;
    private final String thingId;
    private final String carType;

    public GetDevInfoBean(String deviceId, String thingId, String carType) {
        this.deviceId = deviceId;
        this.thingId = thingId;
        this.carType = carType;
    }

    /**
     * Parses carType on each call. A null or non-numeric value throws NumberFormatException.
     */
    public int getCarType() {
        return Integer.parseInt(carType);
    }

    @Override
    public String toString() {
        return "GetDevInfoBean{deviceId='" + deviceId + "', thingId='" + thingId + "', carType='" + carType + "'}";
    }
}
