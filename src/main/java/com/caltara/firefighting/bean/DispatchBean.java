/*
 * Disaster record mapped from JSON through fastjson field names and exposed only through getters.
 * The creation time is kept raw and formatted on request.
 */
package com.caltara.firefighting.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.caltara.base.utils.DateUtil;

import java.io.Serializable;

/**
 * A current disaster. Serializable because it travels as the "bean" extra of the edit screen.
 */
public class DispatchBean implements Serializable {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "address")
    private String address;
    @JSONField(name = "category")
    private String category;
    /**
     * 1 for 火灾, 0 for 救援.
     */
    @JSONField(name = "type")
    private int type;
    /**
     * Primitive doubles, so a coordinate missing from the JSON reads as 0.0.
     */
    @JSONField(name = "latitude")
    private double latitude;
    @JSONField(name = "longitude")
    private double longitude;
    /**
     * Raw time as received. The only way out is getCreationTimeStr, which returns it already
     * formatted.
     */
    @JSONField(name = "creationTime")
    private long creationTime;
    @JSONField(name = "comment")
    private String comment;
    @JSONField(name = "contacter")
    private String contacter;
    @JSONField(name = "contactMob")
    private String contactMob;
    @JSONField(name = "contactTit")
    private String contactTit;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCategory() {
        return category;
    }

    public int getType() {
        return type;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Formats through DateUtil with the pattern yyyy-MM-dd HH:mm. There is no getter for the raw
     * value.
     */
    public String getCreationTimeStr() {
        return DateUtil.getStringByFormat(creationTime, "yyyy-MM-dd HH:mm");
    }

    public String getComment() {
        return comment;
    }

    public String getContacter() {
        return contacter;
    }

    public String getContactMob() {
        return contactMob;
    }

    public String getContactTit() {
        return contactTit;
    }
}
