/*
 * Carries one dispatch line, made of a big type, a small type, a count and a title, with JSON key
 * names fixed by annotations. A list of these is nested inside AddDispatchInfoBean. It implements
 * Serializable so it can travel inside that object.
 */
package com.caltara.firefighting.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AddDispatchBean implements Serializable {

    @JSONField(name = "bigType")
    private int bigType;
    @JSONField(name = "number")
    private int number = 1;
    /**
     * The annotation pins the wire key to "smailType" as spelled. Renaming the Java field or
     * accessor will not change the key.
     */
    @JSONField(name = "smailType")
    private int smailType;
    @JSONField(name = "title")
    private String title = "";

    /**
     * This field has no JSONField annotation, so its JSON name, if it is serialized at all, comes
     * from the property name.
     */
    private String allTitle = "";

    public int getBigType() {
        return bigType;
    }

    public void setBigType(int bigType) {
        this.bigType = bigType;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSmailType() {
        return smailType;
    }

    public void setSmailType(int smailType) {
        this.smailType = smailType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getAllTitle() {
        return allTitle;
    }

    public void setAllTitle(String allTitle) {
        this.allTitle = allTitle;
    }


    /**
     * Lists all five fields, including allTitle. The string values are quoted.
     */
    @Override
    public String toString() {
        return "AddDispatchBean{" +
                "bigType=" + bigType +
                ", number=" + number +
                ", smailType=" + smailType +
                ", title='" + title + '\'' +
                ", allTitle='" + allTitle + '\'' +
                '}';
    }
}
