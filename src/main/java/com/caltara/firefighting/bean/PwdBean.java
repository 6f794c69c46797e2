/*
 * Groups the current, new and repeated password as public fields set by one constructor; the class
 * itself does not compare them.
 */
package com.caltara.firefighting.bean;

public class PwdBean {
    public String password;
    public String passwordNew;
    public String repeatPassword;

    public PwdBean(String password, String passwordNew, String repeatPassword) {
        this.password = password;
        this.passwordNew = passwordNew;
        this.repeatPassword = repeatPassword;
    }
}
