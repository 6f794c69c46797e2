/*
 * Supplies the XBanner library with the info string as each banner item's URL; the string defaults
 * to empty.
 */
package com.caltara.firefighting.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class DeviceBannerBean extends SimpleBannerInfo {
    private String info = "";

    @Override
    public String getXBannerUrl() {
        return info;
    }
}
