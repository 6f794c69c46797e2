/*
 * Stand-in for the Baidu map SDK's UiSettings (com.baidu.mapapi.map), which no registry serves:
 * which gestures the MapView follows (a drag pans the map while scroll gestures are on).
 */
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean scroll = true;
    /**
     * This flag changes nothing here, since this MapView has no zoom gestures, unlike the SDK's.
     */
    private boolean zoom = true;

    public void setAllGesturesEnabled(boolean enabled) {
        scroll = enabled;
        zoom = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoom = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scroll;
    }

    public boolean isZoomGesturesEnabled() {
        return zoom;
    }
}
