/*
 * An ApiError preset with error code 10001 and fixed remaining arguments.
 */
package com.solvatec.ads;

public final class ErrorResponse extends ApiError {
    public ErrorResponse() {
        super(10001, null, null, null, null, null, 62, null);
    }
}
