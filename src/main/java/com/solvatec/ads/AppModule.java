package com.solvatec.ads;

import com.library.musicplay.greendao.DaoSession;
import com.solvatec.solvatec.app.App;

/**
 * The app-level component: it injects App and hands the shared model, API client and database
 * session to the screen components built on it.
 */
public interface AppModule {
    void inject(App app);

    MusicRepository firstPresenterDependency();

    MusicApi2 secondPresenterDependency();

    DaoSession fragmentDependency();
}
