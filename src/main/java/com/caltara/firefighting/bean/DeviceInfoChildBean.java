/*
 * Immutable name and value pair fixed at construction. The value string is shown as given, so any
 * unit must already be part of it.
 */
package com.caltara.firefighting.bean;

/**
 * One named reading with its unit.
 */
public class DeviceInfoChildBean {
    private final String name;
    private final String value;

    public DeviceInfoChildBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
