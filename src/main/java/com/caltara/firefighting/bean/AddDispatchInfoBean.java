/*
 * Groups one dispatch request: a disaster id, an estimated time, remarks and the list of
 * AddDispatchBean lines. Every field has an explicit JSON key. It implements Serializable so the
 * whole request, including its nested lines, can be passed as one object.
 */
package com.caltara.firefighting.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AddDispatchInfoBean implements Serializable {

    @JSONField(name = "disasterId")
    private int disasterId;
    @JSONField(name = "estimateTime")
    private int estimateTime;
    /**
     * Starts as an empty string, so remarks are non-null unless explicitly set to null.
     */
    @JSONField(name = "remarks")
    private String remarks = "";

    /**
     * The key is spelled "dispathchCarMsgs" and must match the receiver exactly. The list stays
     * null until set.
     */
    @JSONField(name = "dispathchCarMsgs")
    private List<AddDispatchBean> dispathchCarMsgs;

    public int getDisasterId() {
        return disasterId;
    }

    public void setDisasterId(int disasterId) {
        this.disasterId = disasterId;
    }

    public int getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(int estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<AddDispatchBean> getDispathchCarMsgs() {
        return dispathchCarMsgs;
    }

    public void setDispathchCarMsgs(List<AddDispatchBean> dispathchCarMsgs) {
        this.dispathchCarMsgs = dispathchCarMsgs;
    }


    /**
     * The nested list is rendered through each AddDispatchBean's own toString, or as null when
     * unset.
     */
    @Override
    public String toString() {
        return "AddDispatchInfoBean{" +
                "disasterId=" + disasterId +
                ", estimateTime=" + estimateTime +
                ", remarks='" + remarks + '\'' +
                ", dispathchCarMsgs=" + dispathchCarMsgs +
                '}';
    }
}
