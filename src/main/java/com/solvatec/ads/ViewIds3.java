/*
 * Two integer constants, each named after its own value, with no behavior.
 */
package com.solvatec.ads;

public final class ViewIds3 {
  public static final int viewId2131362258 = 2131362258;

  public static final int viewId2131362259 = 2131362259;

}
