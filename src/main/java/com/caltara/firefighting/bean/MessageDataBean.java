/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.caltara.firefighting.bean;

public class MessageDataBean {
}
