/*
 * Integer constants, each named after its own value and listed in no numeric order. The class has
 * no behavior.
 */
package com.solvatec.ads;

public final class ResourceIds2 {
  /**
   * These are compile-time constants, so Java copies their values into every class that refers to
   * them. A change here only takes effect in a class once that class is recompiled.
   */
  public static final int resId2130969350 = 2130969350;

  public static final int resId2130968988 = 2130968988;

  public static final int resId2130969351 = 2130969351;

  public static final int resId2130969956 = 2130969956;

  public static final int resId2130969566 = 2130969566;

  public static final int resId2130968880 = 2130968880;

  public static final int resId2130969862 = 2130969862;

  public static final int resId2130968877 = 2130968877;

  public static final int resId2130968780 = 2130968780;

  public static final int resId2130968818 = 2130968818;

  public static final int resId2130968879 = 2130968879;

  public static final int resId2130968875 = 2130968875;

  public static final int resId2130969955 = 2130969955;

  public static final int resId2130968609 = 2130968609;

  public static final int resId2130968587 = 2130968587;

  public static final int resId2130968610 = 2130968610;

  public static final int resId2130968583 = 2130968583;

  public static final int resId2130969629 = 2130969629;

  public static final int resId2130968808 = 2130968808;

  public static final int resId2130968662 = 2130968662;

  public static final int resId2130968912 = 2130968912;

  public static final int resId2130969564 = 2130969564;

  public static final int resId2130968580 = 2130968580;

  public static final int resId2130968588 = 2130968588;

  public static final int resId2130968585 = 2130968585;

  public static final int resId2130969783 = 2130969783;

  public static final int resId2130968581 = 2130968581;

  public static final int resId2130968590 = 2130968590;

  public static final int resId2130968602 = 2130968602;

  public static final int resId2130968586 = 2130968586;

  public static final int resId2130968661 = 2130968661;

  public static final int resId2130969524 = 2130969524;

  public static final int resId2130968606 = 2130968606;

  public static final int resId2130968881 = 2130968881;

  public static final int resId2130969677 = 2130969677;

  public static final int resId2130969628 = 2130969628;

  public static final int resId2130968660 = 2130968660;

  public static final int resId2130968899 = 2130968899;

  public static final int resId2130969017 = 2130969017;

  public static final int resId2130969171 = 2130969171;

  public static final int resId2130968683 = 2130968683;

  public static final int resId2130969023 = 2130969023;

}
