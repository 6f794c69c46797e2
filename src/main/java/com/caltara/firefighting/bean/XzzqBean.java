package com.caltara.firefighting.bean;

/**
 * Content of a disaster's creation record (module 0), read with Gson by field name.
 */
public class XzzqBean {
    /**
     * Each field name is the JSON key Gson reads, and a missing key leaves its field null.
     */
    private String name;
    private String address;
    private String category;
    private String comment;
    private String contactInformation;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCategory() {
        return category;
    }

    public String getComment() {
        return comment;
    }

    public String getContactInformation() {
        return contactInformation;
    }
}
