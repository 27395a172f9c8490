package com.solvatec.ads;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * SupportSQLiteOpenHelper (with its Factory and Configuration) under the name the app's helpers use.
 */
public interface DbOpenHelper extends SupportSQLiteOpenHelper {
}
