/*
 * Cache key wrapping any non-null object. Equality and hash code come from that object, and the
 * disk key comes from its string form.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {
  public final Object object;

  public ObjectKey(@NonNull Object object) {
    this.object = Checks.checkNotNull(object);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      // Two keys are equal exactly when their wrapped objects are equal under the object's own
      // equals.
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // The disk key uses the bytes of toString in CHARSET, so objects that are equal but print
    // differently give different disk keys.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }
}
