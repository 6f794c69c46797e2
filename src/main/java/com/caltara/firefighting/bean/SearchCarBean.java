/*
 * Carries a disaster id, a car type, the gpsEn and gpsWs strings with their Full variants, and a
 * findPhone flag. These are set only through the three constructors and read back only through
 * toString, so an instance cannot be changed after it is built.
 */
package com.caltara.firefighting.bean;

public class SearchCarBean {
    private String disasterId;
    private String carType;
    private String gpsEn;
    private String gpsWs;
    private String gpsEnFull;
    private String gpsWsFull;
    private boolean findPhone;

    /**
     * Leaves gpsEnFull and gpsWsFull null, so toString prints gpsEnFull='null' and
     * gpsWsFull='null'.
     */
    public SearchCarBean(String disasterId, String carType, String gpsEn, String gpsWs, boolean findPhone) {
        this.disasterId = disasterId;
        this.carType = carType;
        this.gpsEn = gpsEn;
        this.gpsWs = gpsWs;
        this.findPhone = findPhone;
    }

    /**
     * The only constructor that sets all seven fields.
     */
    public SearchCarBean(String disasterId, String carType, String gpsEn, String gpsWs, String gpsEnFull, String gpsWsFull, boolean findPhone) {
        this.disasterId = disasterId;
        this.carType = carType;
        this.gpsEn = gpsEn;
        this.gpsWs = gpsWs;
        this.gpsEnFull = gpsEnFull;
        this.gpsWsFull = gpsWsFull;
        this.findPhone = findPhone;
    }

    /**
     * Leaves disasterId null and findPhone false, so toString prints disasterId='null' and
     * findPhone=false.
     */
    public SearchCarBean(String carType, String gpsEn, String gpsWs, String gpsEnFull, String gpsWsFull) {
        this.carType = carType;
        this.gpsEn = gpsEn;
        this.gpsWs = gpsWs;
        this.gpsEnFull = gpsEnFull;
        this.gpsWsFull = gpsWsFull;
    }


    @Override
    public String toString() {
        return "SearchCarBean{" +
                "disasterId='" + disasterId + '\'' +
                ", carType='" + carType + '\'' +
                ", gpsEn='" + gpsEn + '\'' +
                ", gpsWs='" + gpsWs + '\'' +
                ", gpsEnFull='" + gpsEnFull + '\'' +
                ", gpsWsFull='" + gpsWsFull + '\'' +
                ", findPhone=" + findPhone +
                '}';
    }
}
