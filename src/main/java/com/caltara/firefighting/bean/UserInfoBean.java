/*
 * Two-level JSON mapping: the response's "user" object becomes the nested User, whose only field
 * is the user name. getUser returns null when that object is missing.
 */
package com.caltara.firefighting.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The user's own information.
 */
public class UserInfoBean implements Serializable {
    @JSONField(name = "user")
    private User user;

    public User getUser() {
        return user;
    }

    public static class User implements Serializable {
        @JSONField(name = "userName")
        private String userName;

        public String getUserName() {
            return userName;
        }
    }
}
