package com.caltara.firefighting.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page of recorded videos and the number of all that match.
 */
public class VideoListBean {
    /**
     * Counts every match, not this page, so it can exceed the size of videos.
     */
    @JSONField(name = "totalSize")
    private int totalSize;
    @JSONField(name = "videos")
    private List<VideoBean> videos;

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Null when the response has no "videos" key.
     */
    public List<VideoBean> getVideos() {
        return videos;
    }
}
