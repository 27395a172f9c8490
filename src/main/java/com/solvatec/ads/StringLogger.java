/*
 * Logging sink taking a plain message at debug, error or info level.
 */
package com.solvatec.ads;

public interface StringLogger {
    void logDebug(String message);

    void logError(String message);

    void logInfo(String message);
}
