/*
 * Holds twenty integer ids as compile-time constants, numbered VIEW_ID_01 to VIEW_ID_20 in
 * declaration order rather than by value.
 */
package com.solvatec.ads;

public final class ViewIds2 {
  /**
   * These literals are inlined into any class that reads them, so changing a value here needs
   * those classes recompiled.
   */
  public static final int VIEW_ID_01 = 2131558427;
  public static final int VIEW_ID_02 = 2131558430;
  public static final int VIEW_ID_03 = 2131558697;
  public static final int VIEW_ID_04 = 2131558420;
  public static final int VIEW_ID_05 = 2131558415;
  public static final int VIEW_ID_06 = 2131558421;
  public static final int VIEW_ID_07 = 2131558406;
  public static final int VIEW_ID_08 = 2131558428;
  public static final int VIEW_ID_09 = 2131558425;
  public static final int VIEW_ID_10 = 2131558403;
  public static final int VIEW_ID_11 = 2131558416;
  public static final int VIEW_ID_12 = 2131558408;
  public static final int VIEW_ID_13 = 2131558405;
  public static final int VIEW_ID_14 = 2131558417;
  public static final int VIEW_ID_15 = 2131558418;
  public static final int VIEW_ID_16 = 2131558414;
  public static final int VIEW_ID_17 = 2131558424;
  public static final int VIEW_ID_18 = 2131558419;
  public static final int VIEW_ID_19 = 2131558422;
  public static final int VIEW_ID_20 = 2131558426;
}
