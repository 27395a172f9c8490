package com.solvatec.ads;

import androidx.annotation.NonNull;
import androidx.work.impl.model.WorkTag;

/**
 * WorkManager's WorkTag row (a tag and the id of the work spec it marks) under the name the DAO
 * inserts.
 */
public class KeywordResultListener extends WorkTag {
    public KeywordResultListener(@NonNull String tag, @NonNull String workSpecId) {
        super(tag, workSpecId);
    }
}
