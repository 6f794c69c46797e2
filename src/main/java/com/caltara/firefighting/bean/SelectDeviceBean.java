package com.caltara.firefighting.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the device-type tree: root, categories, then types. type is the display name and
 * image the key of the marker icon.
 */
public class SelectDeviceBean implements Serializable {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "pid")
    private int pid;
    @JSONField(name = "type")
    private String type;
    @JSONField(name = "image")
    private String image;
    /**
     * Null or empty children marks a type, the leaf whose id DeviceTitleAdapter selects.
     */
    @JSONField(name = "children")
    private List<SelectDeviceBean> children;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public List<SelectDeviceBean> getChildren() {
        return children;
    }
}
