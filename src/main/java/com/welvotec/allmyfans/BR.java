/*
 * Declares a single binding id constant, _all, whose value is zero.
 */
package com.welvotec.allmyfans;

public class BR {
  public static final int _all = 0;
}
