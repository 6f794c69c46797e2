package com.caltara.firefighting.bean;

/**
 * Content of a feedback record (module 3), read with Gson by field name.
 */
public class XqfkBean {
    /**
     * Gson matches this field name to the JSON key, so renaming it breaks parsing.
     */
    private String feedback;

    public String getFeedback() {
        return feedback;
    }
}
