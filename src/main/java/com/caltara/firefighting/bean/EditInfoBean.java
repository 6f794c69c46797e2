package com.caltara.firefighting.bean;

/**
 * Event of an edited disaster field: 1 note, 2 contact name, 3 mobile, 4 title.
 */
public class EditInfoBean {
    /**
     * Which field changed, by the codes in the class doc. info holds the new text.
     */
    private final int type;
    private final String info;

    public EditInfoBean(int type, String info) {
        this.type = type;
        this.info = info;
    }

    public int getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }
}
