/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.caltara.firefighting.bean;

public class DisasterBean {
}
