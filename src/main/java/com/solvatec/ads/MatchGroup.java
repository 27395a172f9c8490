package com.solvatec.ads;

import kotlin.ranges.IntRange;

/**
 * Represents a single captured group within a [MatchResult], containing the [value] of the
 * captured portion and its [range] in the input.
 */
public final class MatchGroup {

  public final String value;
  public final IntRange range;

  public MatchGroup(String value, IntRange range) {
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(range, "range");
    this.value = value;
    this.range = range;
  }

  /**
   * Groups are equal only when both the captured text and its range match. hashCode mixes the same
   * two fields, so equal groups hash alike.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MatchGroup)) return false;
    MatchGroup other = (MatchGroup) o;
    if (!Intrinsics.areEqual(value, other.value)) return false;
    return Intrinsics.areEqual(range, other.range);
  }

  @Override
  public int hashCode() {
    int result = value.hashCode();
    result = 31 * result + range.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "MatchGroup(value=" + value + ", range=" + range + ')';
  }
}
