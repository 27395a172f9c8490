/*
 * Final unchecked exception for load failures, with message and cause constructors that pass
 * straight to RuntimeException.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;

public final class LoadException extends RuntimeException {
  public LoadException(@NonNull String message) {
    super(message);
  }

  public LoadException(@NonNull Throwable cause) {
    super(cause);
  }

  public LoadException(@NonNull String message, @NonNull Throwable cause) {
    super(message, cause);
  }
}
