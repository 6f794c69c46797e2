/*
 * Fixed integer ids for bindable variable names, one per name.
 */
package com.caltara.firefighting;

public class BR {
  public static final int _all = 0;

  public static final int fragment = 1;

  public static final int activity = 2;

  public static final int bean = 3;
}
