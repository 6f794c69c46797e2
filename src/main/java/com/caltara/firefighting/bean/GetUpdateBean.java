package com.caltara.firefighting.bean;

/**
 * Request of the newest version; type 1 is the Android app.
 */
public class GetUpdateBean {
    /**
     * MainActivity always sends 1 here.
     */
    private final int type;

    public GetUpdateBean(int type) {
        this.type = type;
    }
}
