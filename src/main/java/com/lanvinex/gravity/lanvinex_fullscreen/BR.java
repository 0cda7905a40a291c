/*
 * Integer ids for binding variables and properties; _all, 0, stands for every property at once.
 */
package com.lanvinex.gravity.lanvinex_fullscreen;

public class BR {
  public static final int _all = 0;

  public static final int isVisible = 1;
}
