package com.caltara.firefighting.bean;

/**
 * One key and value row of a dispatch record.
 */
public class DispatchDetailChildBean {
    /**
     * Immutable: key and value are set once in the constructor.
     */
    private final String key;
    private final String value;

    public DispatchDetailChildBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
