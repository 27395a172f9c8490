package com.solvatec.ads;

import java.util.NoSuchElementException;

/**
 * Extends NoSuchElementException, so handlers for that type also catch this.
 */
public final class NoSuchTaskException extends NoSuchElementException {
    public NoSuchTaskException(String message) {
        super(message);
    }
}
