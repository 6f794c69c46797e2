/*
 * Listener for download progress; UpdateFragment treats exactly 100 as finished.
 */
package com.soldafen.alguojian.appupdate.CallBack;

/**
 * 下载进度回调
 */

public interface UpdateProgressCallBack {

    void downloadProgress(int progress);

}
