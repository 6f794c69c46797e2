/*
 * Stand-in for Tencent SuperPlayer's SuperPlayerModel (com.tencent.liteav.demo.play), which no
 * registry serves.
 */
package com.tencent.liteav.demo.play;

import com.tencent.liteav.demo.play.v3.SuperPlayerVideoId;

public class SuperPlayerModel {
    public int appId;
    public String title;
    public SuperPlayerVideoId videoId;
}
