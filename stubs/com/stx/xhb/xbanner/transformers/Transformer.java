/*
 * Stand-in for XBanner's Transformer (com.stx.xhb.xbanner.transformers), which no registry serves:
 * the page transition; Default is the plain slide.
 */
package com.stx.xhb.xbanner.transformers;

/**
 * This stub has only Default. The library's enum lists more transitions.
 */
public enum Transformer {
    Default
}
