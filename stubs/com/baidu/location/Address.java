/*
 * Stand-in for the Baidu location SDK's Address (com.baidu.location), which no registry serves:
 * the located address; its fields are null when none was asked for or found.
 */
package com.baidu.location;

public class Address {
    public String address;
    public String city;
    public String cityCode;
}
