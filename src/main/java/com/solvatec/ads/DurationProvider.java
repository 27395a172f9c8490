package com.solvatec.ads;

/**
 * A provider of a duration.
 */
public abstract class DurationProvider {
  /**
   * Gets the duration.
   *
   * @return The duration.
   */
  public abstract long getDuration();
}
