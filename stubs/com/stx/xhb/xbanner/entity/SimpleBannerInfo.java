/*
 * Stand-in for XBanner (com.stx.xhb.xbanner), which no registry serves: the base of a banner item.
 */
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
