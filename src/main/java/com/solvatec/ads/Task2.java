package com.solvatec.ads;

/**
 * The parent of a request (a Playable) that decides whether the request may set its image or
 * report its status, and is told when the request succeeds or fails.
 */
public interface Task2 {
    Task2 getRoot();

    /** The request may set its resource or placeholder. */
    boolean isCleared(Playable request);

    /** The request may report its status (a placeholder). */
    boolean removeCallback(Playable request);

    /** The request may clear its target. */
    boolean isFinished(Playable request);

    /** Any request of this parent has its resource set. */
    boolean isRunning2();

    /** The request succeeded. */
    void clearCallback(Playable request);

    /** The request failed. */
    void addCallback(Playable request);
}
