/*
 * Holds one video's id and title, exposed by getters; each field's fastjson annotation names the
 * JSON key it maps to.
 */
package com.caltara.firefighting.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One recorded video.
 */
public class VideoBean {
    @JSONField(name = "videoId")
    private String videoId;
    @JSONField(name = "title")
    private String title;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }
}
