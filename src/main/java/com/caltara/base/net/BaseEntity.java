package com.caltara.base.net;

/**
 * Envelope of every server answer: code "200" is success, msg tells what went wrong otherwise.
 */
public class BaseEntity<T> {
    /**
     * The code is compared as text: it must hold the string "200".
     */
    public static final String SUCCESS = "200";

    public String code;
    public String msg;
    public T data;
}
