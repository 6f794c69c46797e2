package com.caltara.firefighting.utils;

/**
 * App constants.
 */
public class ConstantsUtil {
    /**
     * Car types always drawn on the maps, never thinned: the fire engines that have a live data
     * page.
     */
    public static final String[] carTypes = {"3", "4", "57", "58", "59", "60"};
}
