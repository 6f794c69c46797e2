package com.soldafen.alguojian.appupdate.CallBack;

/**
 * 点击回调
 */

public interface ClickCallback {

    //确定
    void success();

    //取消
    void cancel();
}
