/*
 * Request body for creating a disaster that can only be written: fields are filled through setters
 * and have no getters here, so only whatever serializes the object reads them. Latitude and
 * longitude are primitive doubles, so an unset point stays 0.0 rather than null.
 */
package com.caltara.firefighting.bean;

/**
 * Request of a new disaster; latitude and longitude are the map's GCJ-02 point.
 */
public class AdddisasterBean {
    private String address;
    private String category;
    private String name;
    private String contacter;
    private String contactMob;
    private double latitude;
    private double longitude;
    private String contactTit;
    private String comment;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContacter(String contacter) {
        this.contacter = contacter;
    }

    public void setContactMob(String contactMob) {
        this.contactMob = contactMob;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setContactTit(String contactTit) {
        this.contactTit = contactTit;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
