package com.caltara.firefighting.bean;

/**
 * Request wrapping only a disaster id, kept as a string.
 */
public class SearchCarByIdbean {
    private String disasterId;

    public SearchCarByIdbean(String disasterId) {
        this.disasterId = disasterId;
    }

    @Override
    public String toString() {
        return "SearchCarByIdbean{" +
                "disasterId=" + disasterId +
                '}';
    }
}
