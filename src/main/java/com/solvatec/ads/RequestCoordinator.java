/*
 * Runs a primary Playable and, when that one reports failure through addCallback, starts the error
 * Playable in its place. It keeps a State for each child under a lock that the caller supplies.
 * Children report success through clearCallback and failure through addCallback, and the
 * coordinator passes the final result up to its optional parent. removeCallback, isCleared and
 * isFinished ask the parent first, so in a chain of coordinators each ancestor must agree.
 * setRequests must run before begin, clear, pause or isRunning2, since those call both requests.
 */
package com.solvatec.ads;

import androidx.annotation.Nullable;

/**
 * A coordinator that coordinates two individual {@link Playable}s such that if the first
 * request fails, the second request is run.
 */
public final class RequestCoordinator implements Task2, Playable {
    public final Object lock;
    @Nullable
    public final Task2 parent;

    public volatile Playable primaryRequest;
    public volatile Playable errorRequest;

    /**
     * Both statuses start CLEARED; every method that changes them holds lock while doing so.
     */
    public State primaryStatus = State.CLEARED;
    public State errorStatus = State.CLEARED;

    public RequestCoordinator(Object lock, @Nullable Task2 parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public void clear() {
        synchronized (lock) {
            primaryStatus = State.CLEARED;
            primaryRequest.clear();
            // The error request is cleared only if its status has left CLEARED, so an error
            // request that never started gets no clear call.
            if (errorStatus != State.CLEARED) {
                errorStatus = State.CLEARED;
                errorRequest.clear();
            }
        }
    }

    @Override
    public Task2 getRoot() {
        synchronized (lock) {
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (lock) {
            return primaryStatus == State.RUNNING || errorStatus == State.RUNNING;
        }
    }

    public final boolean isValidForError(Playable request) {
        // Before the primary fails, only the primary counts. Afterwards only the error request
        // counts, and only once it has finished: with the primary FAILED and the error request
        // RUNNING, both requests give false.
        if (primaryStatus != State.FAILED) {
            return request.equals(primaryRequest);
        }
        return request.equals(errorRequest) &&
                (errorStatus == State.SUCCESS || errorStatus == State.FAILED);
    }

    @Override
    public void addCallback(Playable request) {
        synchronized (lock) {
            // Any request other than errorRequest is treated as a failure of the primary. A
            // failure of the error request ends the chain and is reported to the parent.
            if (request.equals(errorRequest)) {
                errorStatus = State.FAILED;
                if (parent != null) {
                    parent.addCallback(this);
                }
            } else {
                primaryStatus = State.FAILED;
                // Keeps the error request from being started twice if the primary reports failure
                // again.
                if (errorStatus != State.RUNNING) {
                    errorStatus = State.RUNNING;
                    errorRequest.begin();
                }
            }
        }
    }

    @Override
    public boolean removeCallback(Playable request) {
        synchronized (lock) {
            return parentCanNotifyStatusChanged() && request.equals(primaryRequest);
        }
    }

    public void setRequests(Playable primaryRequest, Playable errorRequest) {
        this.primaryRequest = primaryRequest;
        this.errorRequest = errorRequest;
    }

    @Override
    public boolean isRunning2() {
        synchronized (lock) {
            return primaryRequest.isRunning2() || errorRequest.isRunning2();
        }
    }

    @Override
    public boolean isComplete2() {
        synchronized (lock) {
            return primaryStatus == State.SUCCESS || errorStatus == State.SUCCESS;
        }
    }

    @Override
    public void clearCallback(Playable request) {
        synchronized (lock) {
            if (request.equals(primaryRequest)) {
                primaryStatus = State.SUCCESS;
            } else if (request.equals(errorRequest)) {
                errorStatus = State.SUCCESS;
            }
            // The parent is told of success even when request matches neither child.
            if (parent != null) {
                parent.clearCallback(this);
            }
        }
    }

    @Override
    public boolean isCleared(Playable request) {
        synchronized (lock) {
            return parentCanSetImage() && isValidForError(request);
        }
    }

    @Override
    public boolean isEquivalentTo(Playable o) {
        if (o instanceof RequestCoordinator) {
            RequestCoordinator other = (RequestCoordinator) o;
            return primaryRequest.isEquivalentTo(other.primaryRequest)
                    && this.errorRequest.isEquivalentTo(other.errorRequest);
        }
        return false;
    }

    @Override
    public boolean isFinished(Playable request) {
        synchronized (lock) {
            return parentCanNotifyCleared();
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (lock) {
            return primaryStatus == State.CLEARED && errorStatus == State.CLEARED;
        }
    }

    @Override
    public void begin() {
        synchronized (lock) {
            // Only the primary starts here; the error request starts only from addCallback after
            // the primary fails.
            if (primaryStatus != State.RUNNING) {
                primaryStatus = State.RUNNING;
                primaryRequest.begin();
            }
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            // Only RUNNING requests become PAUSED; requests that are CLEARED, SUCCESS or FAILED
            // keep their status.
            if (primaryStatus == State.RUNNING) {
                primaryStatus = State.PAUSED;
                primaryRequest.pause();
            }
            if (errorStatus == State.RUNNING) {
                errorStatus = State.PAUSED;
                errorRequest.pause();
            }
        }
    }

    public final boolean parentCanNotifyStatusChanged() {
        // Without a parent these checks pass; with one, the answer is the parent's answer for this
        // coordinator.
        return parent == null || parent.removeCallback(this);
    }

    public final boolean parentCanNotifyCleared() {
        return parent == null || parent.isFinished(this);
    }

    public final boolean parentCanSetImage() {
        return parent == null || parent.isCleared(this);
    }
}
