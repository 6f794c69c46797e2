/*
 * Holds six editable text fields for a disaster record: category, comment, contact title, mobile,
 * contact name and id. It has no annotations, so any JSON mapping uses the property names as they
 * stand. Every field starts null, and the setters store values without validation.
 */
package com.caltara.firefighting.bean;

public class EditDisasterBean {
    private String category;
    private String comment;
    private String contactTit;
    private String contactMob;
    private String contacter;
    private String id;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getContactTit() {
        return contactTit;
    }

    public void setContactTit(String contactTit) {
        this.contactTit = contactTit;
    }

    public String getContactMob() {
        return contactMob;
    }

    public void setContactMob(String contactMob) {
        this.contactMob = contactMob;
    }

    public String getContacter() {
        return contacter;
    }

    public void setContacter(String contacter) {
        this.contacter = contacter;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
