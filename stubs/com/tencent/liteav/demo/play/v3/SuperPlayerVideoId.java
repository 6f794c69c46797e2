/*
 * Stand-in for Tencent SuperPlayer's SuperPlayerVideoId (com.tencent.liteav.demo.play.v3), which no
 * registry serves.
 */
package com.tencent.liteav.demo.play.v3;

public class SuperPlayerVideoId {
    public String fileId;
}
