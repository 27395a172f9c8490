package com.solvatec.ads;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;

/**
 * Room's EntityInsertionAdapter under the name the app's DAOs insert through.
 */
public abstract class EntityInsertAdapter<T> extends EntityInsertionAdapter<T> {
    public EntityInsertAdapter(@NonNull AppDatabase database) {
        super(database);
    }
}
