/*
 * Stand-in for Tencent LiteAV's TXLivePushConfig (com.tencent.rtmp), which no registry serves.
 */
package com.tencent.rtmp;

public class TXLivePushConfig {
    boolean frontCamera = true;
    int homeOrientation = 1;

    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }

    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }
}
