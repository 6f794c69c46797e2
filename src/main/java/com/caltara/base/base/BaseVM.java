package com.caltara.base.base;

/**
 * Marker type of every view model.
 */
public interface BaseVM {
}
