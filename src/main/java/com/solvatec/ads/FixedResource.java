/*
 * Resource that always wraps one non-null value. It reports a size of 1 whatever the value, and
 * recycling does nothing.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;

public class FixedResource<T> implements BitmapResource<T> {
  public final T value;

  public FixedResource(@NonNull T value) {
    this.value = Checks.checkNotNull(value);
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Class<T> getResourceClass() {
    // The class comes from the runtime value, so a subclass instance reports its subclass.
    return (Class<T>) value.getClass();
  }

  @NonNull
  @Override
  public final T get() {
    return value;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
