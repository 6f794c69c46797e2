/*
 * Single-method listener invoked when the user accepts a mandatory update.
 */
package com.soldafen.alguojian.appupdate.CallBack;

/**
 * 强制更新回调
 */

public interface EnforceUpDateCallback {

    void enforceUpdate();

}
