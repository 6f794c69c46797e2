/*
 * Stand-in for Tencent LiteAV's TXLivePusher (com.tencent.rtmp), which no registry serves. It keeps
 * its config, render rotation and preview view. No licence is set in this app, so startPusher
 * answers -5 (licence check failed) and nothing is ever pushed.
 */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private TXLivePushConfig config = new TXLivePushConfig();
    private TXCloudVideoView previewView;
    private int renderRotation;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    /**
     * This stub only keeps the view. TXLivePusher opens the camera into it.
     */
    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewView = null;
    }

    public void switchCamera() {
        config.frontCamera = !config.frontCamera;
    }

    public int startPusher(String url) {
        return -5;
    }

    public void stopPusher() {
    }

    public boolean isPushing() {
        return false;
    }
}
