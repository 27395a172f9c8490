/*
 * Wraps another SupportSQLiteOpenHelper so the database file exists before the first open. Each
 * getWritableDatabase or getReadableDatabase call first runs verifyDatabaseFile, which copies a
 * prepackaged database from the asset path, or else from copyFromFile, when there is no file under
 * the delegate's database name. The verified flag limits this check to once per open cycle, and
 * close resets it so the next open checks again. The synchronized open and close methods keep two
 * threads from checking and copying at the same time.
 */
package com.solvatec.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the database through the delegate, after copying it in from the asset path or the file
 * when it does not exist yet.
 */
public class DelegatingOpenHelper implements DbOpenHelper {
    public final Context context;
    @Nullable
    public final String copyFromAssetPath;
    @Nullable
    public final File copyFromFile;
    public final int databaseVersion;
    public final SupportSQLiteOpenHelper delegate;
    /**
     * Set once the file check has passed and cleared by close.
     */
    public boolean verified;

    public DelegatingOpenHelper(@NonNull Context context, @Nullable String copyFromAssetPath,
            @Nullable File copyFromFile, int databaseVersion, @NonNull SupportSQLiteOpenHelper delegate) {
        this.context = context;
        this.copyFromAssetPath = copyFromAssetPath;
        this.copyFromFile = copyFromFile;
        this.databaseVersion = databaseVersion;
        this.delegate = delegate;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public synchronized SupportSQLiteDatabase getWritableDatabase() {
        // The check must come before the delegate opens: opening first would create the file, and
        // the existence test would then skip the copy.
        verifyDatabaseFile();
        return delegate.getWritableDatabase();
    }

    @Override
    public synchronized SupportSQLiteDatabase getReadableDatabase() {
        verifyDatabaseFile();
        return delegate.getReadableDatabase();
    }

    @Override
    public synchronized void close() {
        delegate.close();
        // Cleared so that reopening after close checks for the file again, for example if it was
        // deleted in between.
        verified = false;
    }

    public final void verifyDatabaseFile() {
        if (verified) {
            return;
        }
        String databaseName = getDatabaseName();
        // A null name means an in-memory database, so there is no file to check or copy.
        if (databaseName != null) {
            File databaseFile = context.getDatabasePath(databaseName);
            if (!databaseFile.exists()) {
                try {
                    copyDatabaseFile(databaseFile);
                } catch (IOException e) {
                    // Copy failures surface as unchecked exceptions from the open call, and
                    // verified stays false, so the next open tries again.
                    throw new RuntimeException("Unable to copy database file.", e);
                }
            }
        }
        verified = true;
    }

    /** Copies into a temporary file first, so a failed copy leaves no half database behind. */
    public final void copyDatabaseFile(File destinationFile) throws IOException {
        InputStream input;
        // The asset path wins when both sources are set; with neither, the copy fails with
        // IllegalStateException, which verifyDatabaseFile does not catch.
        if (copyFromAssetPath != null) {
            input = context.getAssets().open(copyFromAssetPath);
        } else if (copyFromFile != null) {
            input = new FileInputStream(copyFromFile);
        } else {
            throw new IllegalStateException("copyFromAssetPath and copyFromFile == null!");
        }
        File temporaryFile;
        try {
            File parent = destinationFile.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Failed to create directories for " + destinationFile.getAbsolutePath());
            }
            temporaryFile = File.createTempFile("room-copy-helper", ".tmp", context.getCacheDir());
        } catch (IOException e) {
            // The input is already open at this point, so it is closed here before rethrowing; the
            // try-with-resources below takes ownership of it only once it is reached.
            input.close();
            throw e;
        }
        try (InputStream in = input; OutputStream out = new FileOutputStream(temporaryFile)) {
            // Streams 8 KB at a time; read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        // renameTo reports failure by returning false rather than throwing, so the temporary file
        // is deleted to keep failed copies from piling up in the cache directory.
        if (!temporaryFile.renameTo(destinationFile)) {
            temporaryFile.delete();
            throw new IOException("Failed to move intermediate file to " + destinationFile.getAbsolutePath());
        }
    }
}
