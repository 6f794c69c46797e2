package com.caltara.firefighting.bean;

/**
 * Event with the text of the video search box.
 */
public class SearchBean {
    /**
     * Carries the box text as typed.
     */
    private final String key;

    public SearchBean(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
