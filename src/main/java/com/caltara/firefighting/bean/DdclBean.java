/*
 * Plain holder for four values: a consumed-time string, a device name, an integer car type and a
 * dispatch-status string, each with a getter and setter. It has no JSON annotations, so any
 * mapping relies on the names as written, such as device_name and dispatch_status with their
 * underscores.
 */
package com.caltara.firefighting.bean;

public class DdclBean {

    private String consumeTime;
    private String device_name;
    private int carType;
    private String dispatch_status;

    public String getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public String getDispatch_status() {
        return dispatch_status;
    }

    public void setDispatch_status(String dispatch_status) {
        this.dispatch_status = dispatch_status;
    }
}
