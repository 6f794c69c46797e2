/*
 * Stand-in for the Baidu map SDK's MarkerOptions (com.baidu.mapapi.map), which no registry serves.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Overlay create() {
        // A null icon passes here, whereas the SDK throws when a marker has no icon.
        if (position == null) {
            throw new IllegalArgumentException("marker position can not be null");
        }
        return new Marker(position, icon);
    }
}
