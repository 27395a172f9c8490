/*
 * Room DAO for the WorkTag table, which links tags to work spec IDs. insert writes one row inside
 * a transaction through a generated insert adapter, and parseKeywords reads back the distinct tags
 * stored for one work spec ID.
 */
package com.solvatec.ads;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WorkTagDao implements AdKeywordSource {
    public final AppDatabase database;
    public final EntityInsertAdapter<KeywordResultListener> insertAdapter;

    @Override
    public void insert(KeywordResultListener keywordResultListener) {
        this.database.assertNotSuspendingTransaction();
        // If the insert throws, the finally block ends the transaction without marking it
        // successful, so nothing is committed.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(keywordResultListener);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public WorkTagDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new EntityInsertAdapter<KeywordResultListener>(appDatabase) {
            @Override
            public void bind(SupportSQLiteStatement timedItem, KeywordResultListener keywordResultListener) {
                String str = keywordResultListener.tag;
                // Indexes are 1-based and follow the column order in the INSERT; nulls go through
                // bindNull because bindString does not take null.
                if (str == null) {
                    timedItem.bindNull(1);
                } else {
                    timedItem.bindString(1, str);
                }
                String str2 = keywordResultListener.workSpecId;
                if (str2 == null) {
                    timedItem.bindNull(2);
                } else {
                    timedItem.bindString(2, str2);
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips a row that violates a uniqueness constraint instead of failing
                // the insert.
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            }
        };
    }

    @Override
    public List<String> parseKeywords(String str) {
        RoomSQLiteQuery obtain = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (str == null) {
            // A null ID becomes work_spec_id = NULL, which matches no rows, so the result is
            // empty.
            obtain.bindNull(1);
        } else {
            obtain.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, obtain, false, null);
        try {
            ArrayList<String> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query run even when reading fails.
            query.close();
            obtain.release();
        }
    }
}
