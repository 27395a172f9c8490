// Stand-in for the sister app's file provider (a second installed app, not this one): it serves
// the files that app keeps in its own data folder, the music.db of its library (db_1..db_4: the
// database and its -shm, -wal and -journal files) and its downloaded songs (named by song id).
package com.example.sister;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Authority "<package>.fileProvider2". The type of /<name>/<asking package> is the content URI
 * that opens the file, as the importing app reads it; a file the app does not hold has no type.
 */
public class SisterFileProvider extends ContentProvider {
    private static final String[] DATABASE_FILES = {"music.db", "music.db-shm", "music.db-wal", "music.db-journal"};

    /** The data folder of the app whose provider has this authority, beside this app's own. */
    public static File dataDir(Context context, String authority) {
        String packageName = authority.substring(0, authority.lastIndexOf('.'));
        return new File(new File(context.getApplicationInfo().dataDir).getParentFile(), packageName);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private File file(String name) {
        return new File(dataDir(getContext(), authority), name);
    }

    private String authority;

    @Override
    public void attachInfo(Context context, android.content.pm.ProviderInfo info) {
        authority = info.authority;
        super.attachInfo(context, info);
    }

    @Override
    public String getType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String name = segments.get(0);
        if (name.startsWith("db_")) {
            name = DATABASE_FILES[Integer.parseInt(name.substring(3)) - 1];
        } else {
            name = "songs/" + name;
        }
        if (!file(name).isFile()) {
            return null;
        }
        return new Uri.Builder().scheme("content").authority(authority).appendPath("file").appendEncodedPath(name).build().toString();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getEncodedPath();
        if (!path.startsWith("/file/")) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file(path.substring("/file/".length())), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
