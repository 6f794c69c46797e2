/*
 * Paged video query filled by setters. The time bounds are boxed Longs so they can stay null,
 * unlike the primitive page fields, which default to 0. toString writes every field on one line,
 * with a null bound as null and the strings in single quotes.
 */
package com.caltara.firefighting.bean;

/**
 * Request of a page of recorded videos; null bounds leave the time unfiltered.
 */
public class SearchVideoBean {
    private int pageNumber;
    private int pageSize;
    private String appName;
    private String title;
    private Long startTime;
    private Long endTime;

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return "SearchVideoBean{pageNumber=" + pageNumber + ", pageSize=" + pageSize + ", appName='" + appName
                + "', title='" + title + "', startTime=" + startTime + ", endTime=" + endTime + '}';
    }
}
