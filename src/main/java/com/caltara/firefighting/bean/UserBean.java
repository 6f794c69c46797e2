package com.caltara.firefighting.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The logged-in account; its token goes with every request.
 */
public class UserBean implements Serializable {
    /**
     * Only the token is mapped from the response.
     */
    @JSONField(name = "token")
    private String token;

    public String getToken() {
        return token;
    }
}
