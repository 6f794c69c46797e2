/*
 * Read-only stream entry filled from JSON by fastjson field names. The getters return null for any
 * field absent from the response.
 */
package com.caltara.firefighting.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One live stream; playUrl is the HLS address ending in ".m3u8".
 */
public class LiveBean {
    @JSONField(name = "userName")
    private String userName;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "picFullUrl")
    private String picFullUrl;
    @JSONField(name = "playUrl")
    private String playUrl;

    public String getUserName() {
        return userName;
    }

    public String getTitle() {
        return title;
    }

    public String getPicFullUrl() {
        return picFullUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
