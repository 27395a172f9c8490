/*
 * Defines an ApiError with fixed arguments: code 10003, an API request error reason and a
 * configuration error message.
 */
package com.solvatec.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class ConfigError extends ApiError {
   public ConfigError() {
      super(
         10003,
         Sdk$SDKError.oo0o00.API_REQUEST_ERROR,
         "Config: Configuration Error", null,
         null,
         null,
         56,
         null
      );
   }
}
