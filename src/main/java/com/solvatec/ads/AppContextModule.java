/*
 * Each provide method makes a new instance on every call, so the caller keeps the one it gets.
 * LocationPresenter is built from the repository and API client passed in, not fresh ones.
 */
package com.solvatec.ads;

import com.library.musicplay.greendao.DaoMaster;
import com.library.musicplay.greendao.DaoSession;
import com.solvatec.solvatec.app.App;

/**
 * Provides the app-wide objects: the database session, the HTTP clients, the model and the
 * application's presenter and float player.
 */
public class AppContextModule {
    public static final String DATABASE_NAME = "music.db";

    public final App application;

    public AppContextModule(App application) {
        this.application = application;
    }

    public DaoSession provideDaoSession() {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored rows do not survive an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(application, DATABASE_NAME);
        return new DaoMaster(helper.getWritableDb()).newSession();
    }

    public MusicApi2 provideMusicApi2() {
        return new MusicApi2(NetworkModule.createTransport());
    }

    /**
     * The repository and MusicApi2 use different transports from NetworkModule: createMusicApi
     * here, createTransport above.
     */
    public MusicRepository provideRepository() {
        return new MusicRepository(application, NetworkModule.createMusicApi(), new ApiRequestBuilder());
    }

    public LocationPresenter<MusicRepository> provideLocationPresenter(MusicRepository repository, MusicApi2 loader) {
        return new LocationPresenter<>(repository, loader);
    }

    public AppPresenter provideFloatPlayer() {
        return new AppPresenter(application);
    }
}
