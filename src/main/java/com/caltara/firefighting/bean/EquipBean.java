/*
 * Holds one device category's count, keyed by category id, and works out its display name from a
 * lookup table held by UserUtil instead of storing one.
 */
package com.caltara.firefighting.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.caltara.firefighting.utils.UserUtil;

public class EquipBean {

    @JSONField(name = "deviceCount")
    private int deviceCount;
    @JSONField(name = "deviceCategoryId")
    private int deviceCategoryId;



    private String name = "";


    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public String getName() {
        // Overwrites name on every call with the entry for the current deviceCategoryId, so the
        // result follows that table at call time; there is no setter for name.
        name = UserUtil.getHashMap().get(deviceCategoryId).getType();
        return name;
    }

    public int getDeviceCategoryId() {
        return deviceCategoryId;
    }

    public void setDeviceCategoryId(int deviceCategoryId) {
        this.deviceCategoryId = deviceCategoryId;
    }

    @Override
    public String toString() {
        // Leaves name out, so printing never runs the UserUtil lookup.
        return "EquipBean{" +
                "deviceCount=" + deviceCount +
                ", deviceCategoryId=" + deviceCategoryId +
                '}';
    }
}
