package com.solvatec.ads;

/** Holds a resource id. */
public final class ResourceIds3 {
  public static final int resId;

  static {
    // Assigned once in the static initializer. Readers see it after class initialization.
    resId = 2130968792;
  }
}
