/*
 * Groups nine integer constants, stringId1 through stringId9, for reference by name; the numbers
 * in the names do not follow the order of the values.
 */
package com.solvatec.ads;

public final class StringIds2 {
  public static final int stringId1 = 2131886193;
  public static final int stringId2 = 2131886190;
  public static final int stringId3 = 2131886188;
  public static final int stringId4 = 2131886194;
  public static final int stringId5 = 2131886191;
  public static final int stringId6 = 2131886189;
  public static final int stringId7 = 2131886195;
  public static final int stringId8 = 2131886196;
  public static final int stringId9 = 2131886192;
}
