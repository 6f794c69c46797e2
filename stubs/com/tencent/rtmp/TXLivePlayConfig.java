/*
 * Stand-in for Tencent LiteAV's TXLivePlayConfig (com.tencent.rtmp), which no registry serves.
 */
package com.tencent.rtmp;

public class TXLivePlayConfig {
    boolean enableMessage;

    public void setEnableMessage(boolean enable) {
        enableMessage = enable;
    }
}
