/*
 * Keeps one shared, lazily created stack of live Activity objects so screens can be registered,
 * unregistered and closed in bulk; the list itself only exists after the first addActivity call.
 */
package com.solvatec.ads;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    public Stack<Activity> activities;
    public static ActivityStack instance;
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }
    /**
     * Stack.add puts the activity on top and allows duplicates, so an activity added twice is
     * listed twice.
     */
    public void addActivity(Activity activity) {
        if (this.activities == null) {
            this.activities = new Stack<>();
        }
        this.activities.add(activity);
        DebugLogger.logDebug(this.activities.size() + "==add===" + activity.getLocalClassName());
    }
    public void removeActivity(Activity activity) {
        if (this.activities != null) {
            this.activities.remove(activity);
        }
    }
    public void finishAllExcept(Class<?> cls) {
        if (this.activities == null) {
            return;
        }
        for (int i = 0; i < this.activities.size(); i++) {
            if (!this.activities.get(i).getClass().equals(cls)) {
                this.activities.get(i).finish();
                removeActivity(this.activities.get(i));
                // Removing shifts later entries down one index, so the counter steps back to
                // revisit the same position; entries of the kept class stay in place.
                i--;
            }
        }
    }
}
