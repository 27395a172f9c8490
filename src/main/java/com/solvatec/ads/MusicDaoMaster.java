package com.solvatec.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Brings the greenDAO tables of an existing database to the current schema without losing rows:
 * each table is copied to a "_TEMP" table, all tables are dropped and created again through the
 * listener, the columns that exist in both the old and the new table are copied back, and the
 * "_TEMP" tables are dropped. Columns that are new and NOT NULL get their default, or 0 / ''.
 */
public final class MusicDaoMaster {

    private static final String TEMP_SUFFIX = "_TEMP";

    public interface MigrationListener {

        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MusicDaoMaster() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqliteDatabase, MigrationListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqliteDatabase);
        // If any step throws, endTransaction runs without setTransactionSuccessful, so SQLite
        // rolls back and the old tables and rows stay as they were.
        db.beginTransaction();
        try {
            createTempTables(db, daoClasses);
            listener.onDropAllTables(db, true);
            listener.onCreateAllTables(db, false);
            restoreData(db, daoClasses);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void createTempTables(Database db, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            String tempTable = table + TEMP_SUFFIX;
            // A "_TEMP" table already present is dropped first so that the CREATE TABLE below does
            // not fail on it.
            db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
            // A table the old database lacks gets no copy, so restoreData skips it and it stays
            // empty.
            if (tableExists(db, table)) {
                db.execSQL("CREATE TABLE \"" + tempTable + "\" AS SELECT * FROM \"" + table + "\"");
            }
        }
    }

    private static void restoreData(Database db, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            String tempTable = table + TEMP_SUFFIX;
            if (!tableExists(db, tempTable)) {
                continue;
            }
            Map<String, Column> oldColumns = readColumns(db, tempTable);
            List<String> into = new ArrayList<>();
            List<String> select = new ArrayList<>();
            // Example: old columns _id and TITLE, new columns _id, TITLE and PLAY_COUNT INTEGER
            // NOT NULL with no default. If _id and TITLE are not NOT NULL, this gives INSERT INTO
            // "T" ("_id", "TITLE", "PLAY_COUNT") SELECT "_id", "TITLE", 0 FROM "T_TEMP".
            for (Column column : readColumns(db, table).values()) {
                String quoted = "\"" + column.name + "\"";
                boolean existed = oldColumns.containsKey(column.name.toUpperCase(Locale.ROOT));
                if (existed && !column.notNull) {
                    into.add(quoted);
                    select.add(quoted);
                } else if (existed) {
                    into.add(quoted);
                    // An old value may be NULL where the new column is NOT NULL, so IFNULL puts in
                    // the fallback; a NULL in NAME TEXT NOT NULL becomes ''.
                    select.add("IFNULL(" + quoted + ", " + column.fallback() + ")");
                } else if (column.notNull && !column.primaryKey) {
                    into.add(quoted);
                    select.add(column.fallback());
                }
            }
            // into is empty only if the new table shares no column and needs no fallback; the copy
            // is then dropped with no rows restored.
            if (!into.isEmpty()) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + TextUtils.join(", ", into) + ") SELECT "
                        + TextUtils.join(", ", select) + " FROM \"" + tempTable + "\"");
            }
            db.execSQL("DROP TABLE \"" + tempTable + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        // COUNT(*) always returns one row, 0 when no table has that name; views and indexes are
        // not counted.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** Columns of a table by upper-case name, in table order. */
    private static Map<String, Column> readColumns(Database db, String table) {
        Map<String, Column> columns = new LinkedHashMap<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int notNullIndex = cursor.getColumnIndexOrThrow("notnull");
            int defaultIndex = cursor.getColumnIndexOrThrow("dflt_value");
            int pkIndex = cursor.getColumnIndexOrThrow("pk");
            while (cursor.moveToNext()) {
                Column column = new Column(cursor.getString(nameIndex), cursor.getString(typeIndex),
                        cursor.getInt(notNullIndex) != 0, cursor.getString(defaultIndex), cursor.getInt(pkIndex) != 0);
                columns.put(column.name.toUpperCase(Locale.ROOT), column);
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static final class Column {
        final String name;
        final String type;
        final boolean notNull;
        final String defaultValue;
        final boolean primaryKey;

        Column(String name, String type, boolean notNull, String defaultValue, boolean primaryKey) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.defaultValue = defaultValue;
            this.primaryKey = primaryKey;
        }

        /** SQL literal for a NOT NULL column without a value: its declared default, else 0 or ''. */
        String fallback() {
            if (defaultValue != null) {
                // dflt_value is the default's SQL text, so it goes into the statement as is;
                // DEFAULT 5 returns 5.
                return defaultValue;
            }
            String upper = type == null ? "" : type.toUpperCase(Locale.ROOT);
            // Substring checks on the declared type: "BIGINT" or "DOUBLE" give 0, while "TEXT",
            // "VARCHAR", "BLOB" or no type give ''.
            if (upper.contains("INT") || upper.contains("REAL") || upper.contains("FLOA")
                    || upper.contains("DOUB") || upper.contains("NUM")) {
                return "0";
            }
            return "''";
        }
    }
}
