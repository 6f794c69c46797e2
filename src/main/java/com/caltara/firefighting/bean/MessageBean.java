/*
 * Message read from JSON through fastjson field names. The id is a string. The timestamp is a
 * primitive long, so a missing time reads as 0.
 */
package com.caltara.firefighting.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One message; timestamp is in milliseconds.
 */
public class MessageBean {
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "content")
    private String content;
    @JSONField(name = "timestamp")
    private long timestamp;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
