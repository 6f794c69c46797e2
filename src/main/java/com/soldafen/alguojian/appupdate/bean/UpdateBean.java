package com.soldafen.alguojian.appupdate.bean;

import java.io.Serializable;

/**
 * The newest version the server offers; url is where its APK is downloaded.
 */
public class UpdateBean implements Serializable {
    private int versionCode;
    private String versionName;
    private String content;
    private String url;
    /**
     * The class has getters only. An instance keeps the values it was deserialized with, force
     * included.
     */
    private boolean force;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return force;
    }
}
