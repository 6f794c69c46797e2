/*
 * Holds an estimateTime, remarks, a dispatch_msg string and a sanYiContacter, with plain getters
 * and setters; nothing here parses dispatch_msg.
 */
package com.caltara.firefighting.bean;

public class XjddBean {
    private int estimateTime;
    private String remarks;
   /**
    * Kept as one String, unlike the dispatchMsg list in OperateBean; the accessors keep the
    * underscore, so bean tools see the property as dispatch_msg.
    */
   private String dispatch_msg;
   private String sanYiContacter;


    public String getSanYiContacter() {
        return sanYiContacter;
    }

    public void setSanYiContacter(String sanYiContacter) {
        this.sanYiContacter = sanYiContacter;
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

    public String getDispatch_msg() {
        return dispatch_msg;
    }

    public void setDispatch_msg(String dispatch_msg) {
        this.dispatch_msg = dispatch_msg;
    }

    @Override
    public String toString() {
        // Omits sanYiContacter; a fresh instance prints estimateTime=0, remarks='null',
        // dispatch_msg='null'.
        return "XjddBean{" +
                "estimateTime=" + estimateTime +
                ", remarks='" + remarks + '\'' +
                ", dispatch_msg='" + dispatch_msg + '\'' +
                '}';
    }
}
