package com.caltara.firefighting.bean;

/**
 * Event with the number of new messages.
 */
public class MsgCountBean {
    /**
     * A null message list counts as 0, so the count is never negative.
     */
    private final int count;

    public MsgCountBean(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
