/*
 * Builds the application's dependency graph from one AppContextModule. initialize wraps the
 * module's DaoSession, MusicApi2 and MusicRepository methods in DoubleCheck providers, so each is
 * created on first request and the same instance is returned afterwards. The accessor methods and
 * injectApp all read through these providers, so App and the presenter and fragment dependencies
 * share those instances. The presenter and float player are requested from the module again on
 * every injectApp call and must not be null. The Builder must receive the module before build is
 * called.
 */
package com.solvatec.ads;

import com.library.musicplay.greendao.DaoSession;
import com.solvatec.solvatec.app.App;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * The app component, written the way Dagger generates it: the database session, the API client and
 * the model are single instances; inject(App) fills the application's fields.
 */
public final class DaggerAppComponent implements AppModule {
    /**
     * Kept after initialize because injectApp calls the module's presenter and float player
     * methods directly rather than through cached providers.
     */
    public final AppContextModule appContextModule;
    public Provider<DaoSession> provideDaoSessionProvider;
    public Provider<MusicApi2> provideMusicApi2Provider;
    public Provider<MusicRepository> provideRepositoryProvider;

    private DaggerAppComponent(AppContextModule appContextModule) {
        this.appContextModule = appContextModule;
        initialize(appContextModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(AppContextModule appContextModule) {
        Provider<DaoSession> daoSession = appContextModule::provideDaoSession;
        // DoubleCheck caches the first result, so repeated get() calls and later injections return
        // the same session.
        this.provideDaoSessionProvider = DoubleCheck.provider(daoSession);
        Provider<MusicApi2> musicApi2 = appContextModule::provideMusicApi2;
        this.provideMusicApi2Provider = DoubleCheck.provider(musicApi2);
        Provider<MusicRepository> repository = appContextModule::provideRepository;
        this.provideRepositoryProvider = DoubleCheck.provider(repository);
    }

    @Override
    public void inject(App app) {
        injectApp(app);
    }

    @Override
    public MusicRepository firstPresenterDependency() {
        return provideRepositoryProvider.get();
    }

    @Override
    public MusicApi2 secondPresenterDependency() {
        return provideMusicApi2Provider.get();
    }

    @Override
    public DaoSession fragmentDependency() {
        return provideDaoSessionProvider.get();
    }

    private App injectApp(App instance) {
        instance.daoSession = provideDaoSessionProvider.get();
        instance.repository = provideRepositoryProvider.get();
        instance.view = provideRepositoryProvider.get();
        instance.config = provideMusicApi2Provider.get();
        // Built from the cached repository and API client; a null from the module throws
        // NullPointerException with this message.
        instance.presenter = Preconditions.checkNotNull(appContextModule.provideLocationPresenter(
                provideRepositoryProvider.get(), provideMusicApi2Provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
        instance.playerFragment = Preconditions.checkNotNull(appContextModule.provideFloatPlayer(),
                "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    public static final class Builder {
        public AppContextModule appContextModule;

        private Builder() {
        }

        public Builder contextModule(AppContextModule appContextModule) {
            this.appContextModule = Preconditions.checkNotNull(appContextModule);
            return this;
        }

        public AppModule build() {
            // Throws IllegalStateException when contextModule was never called.
            Preconditions.checkBuilderRequirement(appContextModule, AppContextModule.class);
            return new DaggerAppComponent(appContextModule);
        }
    }
}
