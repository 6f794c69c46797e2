package com.caltara.firefighting.bean;

/**
 * Request of the messages since startTime (milliseconds).
 */
public class MessageTimeBean {
    /**
     * MainActivity fills it with the last message visit, or the login time when that is 0.
     */
    private long startTime;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
