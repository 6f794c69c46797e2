package com.caltara.firefighting.bean;

/**
 * Request of one device by its number.
 */
public class SearchDevBean {
    /**
     * The device number as text. There is no getter; the field is only sent.
     */
    private final String deviceName;

    public SearchDevBean(String deviceName) {
        this.deviceName = deviceName;
    }
}
