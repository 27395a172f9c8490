/*
 * Unchecked exception for ad errors, with the usual message and cause constructors that pass
 * straight to RuntimeException.
 */
package com.solvatec.ads;

public class AdException extends RuntimeException {
    public AdException() {
    }

    public AdException(String message) {
        super(message);
    }

    public AdException(String message, Throwable cause) {
        super(message, cause);
    }

    public AdException(Throwable cause) {
        super(cause);
    }
}
