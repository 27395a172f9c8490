package com.solvatec.ads;

import androidx.room.RoomDatabase;

/**
 * Room's RoomDatabase under the name the app's DAOs are built on.
 */
public abstract class AppDatabase extends RoomDatabase {
}
