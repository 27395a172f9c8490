/*
 * Lazily builds one preferences data store per delegate and serves it as a Context-keyed property.
 * The first getValue call creates the store under a lock. It uses the serializer, the migrations
 * produced for the application context, the coroutine scope, and a StoreFileFactory that names the
 * backing file after this delegate's name. Later calls return the instance cached in the volatile
 * field without locking. Because the instance lives on the delegate, every Context read through
 * the same delegate shares one store.
 */
package com.solvatec.ads;

import android.content.Context;

import java.io.File;
import java.util.List;

public final class DataStoreDelegate implements PropertyAccessor<Context, PreferenceDataStore<Preferences>> {

    /**
     * Written only inside the lock; volatile so the unlocked fast-path read sees either null or a
     * fully published store.
     */
    public volatile PreferenceDataStore<Preferences> instance;

    public final CoroutineScope scope;

    public final DataSerializer<Preferences> serializer;

    public final String name;
    /**
     * Monitor guarding creation of the instance in getValue.
     */
    public final Object lock;

    public final MigrationsProducer<Context, List<DataMigration<Preferences>>> produceMigrations;

    public DataStoreDelegate(String name, DataSerializer<Preferences> dataSerializer, MigrationsProducer<? super Context, ? extends List<? extends DataMigration<Preferences>>> produceMigrations, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.name = name;
        this.serializer = dataSerializer;
        // The unchecked cast through the raw type narrows the wildcard bounds; it holds because
        // the producer is only invoked with a Context and its result is only handed on as a
        // migration list.
        this.produceMigrations = (MigrationsProducer<Context, List<DataMigration<Preferences>>>) (MigrationsProducer) produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    /** Supplies the file backing the data store, named after this delegate. */
    public final class StoreFileFactory extends Lambda<File> implements Function0<File> {
        /**
         * Holds the application context captured at creation, not the caller's Context.
         */
        public final Context applicationContext;

        public StoreFileFactory(Context applicationContext) {
            super(0);
            this.applicationContext = applicationContext;
        }

        @Override
        public final File invoke() {
            Context context = applicationContext;
            Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
            // Reads the outer delegate's name on each invoke, so the name given to the constructor
            // decides which file backs the store.
            return PreferenceFiles.dataStoreFile(context, DataStoreDelegate.nameOf(DataStoreDelegate.this));
        }
    }

    /**
     * Static accessor through which the inner factory reads the delegate's name.
     */
    public static final String nameOf(DataStoreDelegate dataStoreDelegate) {
        return dataStoreDelegate.name;
    }

    /** Creates the data store once, on first access, using double-checked locking. */
    @Override
    public PreferenceDataStore<Preferences> getValue(Context thisRef, PropertyDescriptor<?> property) {
        PreferenceDataStore<Preferences> preferenceDataStore;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Fast path: a single volatile read, with no locking once the store exists.
        PreferenceDataStore<Preferences> cached = this.instance;
        if (cached != null) {
            return cached;
        }
        synchronized (this.lock) {
            // Rechecked under the lock because another thread may have created the store between
            // the unlocked read and acquiring the lock; without it two stores could be built over
            // the same file.
            if (this.instance == null) {
                // The store and its file factory receive the application context rather than
                // thisRef, so they do not hold on to a shorter-lived Context.
                Context applicationContext = thisRef.getApplicationContext();
                PreferencesStoreFactory preferencesStoreFactory = PreferencesStoreFactory.INSTANCE;
                DataSerializer<Preferences> dataSerializer = this.serializer;
                MigrationsProducer<Context, List<DataMigration<Preferences>>> migrationsProducer = this.produceMigrations;
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                // Migrations are produced only here, so the producer runs at most once per
                // delegate.
                this.instance = preferencesStoreFactory.create(dataSerializer, migrationsProducer.invoke(applicationContext), this.scope, new StoreFileFactory(applicationContext));
            }
            // Read under the lock, so this sees either the store just built or one another thread
            // published.
            PreferenceDataStore<Preferences> current = this.instance;
            Intrinsics.checkNotNull(current);
            preferenceDataStore = current;
        }
        return preferenceDataStore;
    }
}
