package com.solvatec.ads;

import androidx.annotation.NonNull;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

/**
 * A constraint on work, watched through a tracker of its state: hasConstraint tells whether a work
 * spec has the constraint, isConstrained whether a state of the tracker holds the work back.
 */
public abstract class ConstraintWatcher<T> {
    public final ConstraintTracker<T> tracker;

    public ConstraintWatcher(@NonNull ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(@NonNull WorkSpec workSpec);

    public abstract boolean isConstrained(@NonNull T currentValue);
}
