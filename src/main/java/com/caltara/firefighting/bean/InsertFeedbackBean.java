/*
 * Packs a disaster id, feedback text and order id; the constructor is the only place they are set,
 * and the class exposes them only through toString.
 */
package com.caltara.firefighting.bean;

public class InsertFeedbackBean {
    private int disasterId;
    private String feedback;
    private String orderId;

    public InsertFeedbackBean(int disasterId, String feedback, String orderId) {
        this.disasterId = disasterId;
        this.feedback = feedback;
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "InsertFeedbackBean{" +
                "disasterId=" + disasterId +
                ", feedback='" + feedback + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
