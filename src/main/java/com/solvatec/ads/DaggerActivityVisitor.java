/*
 * Gives each activity its presenter and session, and the launcher service its two fields, all
 * taken from one AppModule held for the component's life. A caller creates it through builder(),
 * sets the module, calls build(), and then calls the visit method that matches the object to fill.
 * No visit caches anything: every call asks the module for its dependencies again and constructs a
 * new presenter. Visiting the same activity twice therefore gives it a different presenter object.
 */
package com.solvatec.ads;

import com.solvatec.solvatec.activity.DingshiActivity;
import com.solvatec.solvatec.activity.LeaderActivity;
import com.solvatec.solvatec.activity.MainActivity;
import com.solvatec.solvatec.activity.MusicActivity;
import com.solvatec.solvatec.activity.MyGenActivity;
import com.solvatec.solvatec.activity.PlayActivity;
import com.solvatec.solvatec.activity.RecommedActivity;
import com.solvatec.solvatec.activity.SearchActivity;
import com.solvatec.solvatec.activity.SelectMusicActivity;
import com.solvatec.solvatec.activity.SendActivity;
import com.solvatec.solvatec.activity.SettingActivity;
import com.solvatec.solvatec.activity.SingerActivity;
import com.solvatec.solvatec.activity.SonglistActivity;
import com.solvatec.solvatec.activity.SonglistDetailsActivity;
import com.solvatec.solvatec.activity.YtSingerDetailsActivity;
import com.solvatec.solvatec.activity.YtmSearchSingerActivity;

import dagger.internal.Preconditions;

/**
 * The activities' component, written the way Dagger generates it: each visit injects a new presenter
 * over the app's model and API client, and the database session. LauncherService gets its model and
 * stream-URL presenter.
 */
public final class DaggerActivityVisitor implements ActivityVisitor {
    /**
     * Set once in the constructor and read by every visit method; it is the only state of the
     * component.
     */
    public final AppModule appComponent;

    /**
     * Private, so the Builder's null check and requirement check always run before a component
     * exists.
     */
    private DaggerActivityVisitor(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Returns a fresh Builder each time; builders share nothing.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void visitMain(MainActivity activity) {
        // The presenter is built with the module's first and second dependencies in that order;
        // the session is set separately from fragmentDependency.
        EntityFieldSetter.setEntity(activity, new MusicPresenter2(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
        EntityFieldSetter.setSession(activity, appComponent.fragmentDependency());
    }

    @Override
    public void visitLeader(LeaderActivity activity) {
        // Same pattern as visitMain, with LeaderPresenter; only the presenter class differs
        // between the activity visits.
        EntityFieldSetter.setEntity(activity, new LeaderPresenter(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
        EntityFieldSetter.setSession(activity, appComponent.fragmentDependency());
    }

    @Override
    public void visitSearch(SearchActivity activity) {
        EntityFieldSetter.setEntity(activity, new SearchPresenter(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
        EntityFieldSetter.setSession(activity, appComponent.fragmentDependency());
    }

    @Override
    public void visitPlay(PlayActivity activity) {
        EntityFieldSetter.setEntity(activity, new SongDetailPresenter(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
        EntityFieldSetter.setSession(activity, appComponent.fragmentDependency());
    }

    @Override
    public void visitMy(MyGenActivity activity) {
        EntityFieldSetter.setEntity(activity, new MyGenPresenter(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
        EntityFieldSetter.setSession(activity, appComponent.fragmentDependency());
    }

    @Override
    public void visitDingshi(DingshiActivity activity) {
        // The Dingshi screen gets a TimedPresenter; each activity's presenter type is chosen here,
        // not derived from the activity.
        EntityFieldSetter.setEntity(activity, new TimedPresenter(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
        EntityFieldSetter.setSession(activity, appComponent.fragmentDependency());
    }

    @Override
    public void visitRecommend(RecommedActivity activity) {
        // RecommedActivity gets a SongListPresenter, while SonglistActivity below gets a
        // SongListInteractor and SelectMusicActivity a SongListPresenter3.
        EntityFieldSetter.setEntity(activity, new SongListPresenter(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
        EntityFieldSetter.setSession(activity, appComponent.fragmentDependency());
    }

    @Override
    public void visitSong(SonglistActivity activity) {
        EntityFieldSetter.setEntity(activity, new SongListInteractor(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
        EntityFieldSetter.setSession(activity, appComponent.fragmentDependency());
    }

    @Override
    public void visitSelect(SelectMusicActivity activity) {
        EntityFieldSetter.setEntity(activity, new SongListPresenter3(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
        EntityFieldSetter.setSession(activity, appComponent.fragmentDependency());
    }

    @Override
    public void visitSetting(SettingActivity activity) {
        // The settings screen's presenter is a ThemeProvider, built from the same two dependencies
        // as the other presenters.
        EntityFieldSetter.setEntity(activity, new ThemeProvider(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
        EntityFieldSetter.setSession(activity, appComponent.fragmentDependency());
    }

    @Override
    public void visitMusic(MusicActivity activity) {
        EntityFieldSetter.setEntity(activity, new MusicPresenter(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
        EntityFieldSetter.setSession(activity, appComponent.fragmentDependency());
    }

    @Override
    public void visitSonglistDetails(SonglistDetailsActivity activity) {
        EntityFieldSetter.setEntity(activity, new SonglistDetailsPresenter(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
        EntityFieldSetter.setSession(activity, appComponent.fragmentDependency());
    }

    @Override
    public void visitSend(SendActivity activity) {
        // SendActivity gets a FeedbackPresenter, created the same way.
        EntityFieldSetter.setEntity(activity, new FeedbackPresenter(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
        EntityFieldSetter.setSession(activity, appComponent.fragmentDependency());
    }

    @Override
    public void visitSinger(SingerActivity activity) {
        // SingerActivity and YtmSearchSingerActivity both get a SingerPresenter, each its own
        // instance; YtSingerDetailsActivity gets a SingerPresenter2.
        EntityFieldSetter.setEntity(activity, new SingerPresenter(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
        EntityFieldSetter.setSession(activity, appComponent.fragmentDependency());
    }

    @Override
    public void visitYtmSearchSinger(YtmSearchSingerActivity activity) {
        EntityFieldSetter.setEntity(activity, new SingerPresenter(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
        EntityFieldSetter.setSession(activity, appComponent.fragmentDependency());
    }

    @Override
    public void visitYtSingerDetails(YtSingerDetailsActivity activity) {
        EntityFieldSetter.setEntity(activity, new SingerPresenter2(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
        EntityFieldSetter.setSession(activity, appComponent.fragmentDependency());
    }

    @Override
    public void visitMusicItem(LauncherService launcherService) {
        // The service gets no session; item comes straight from the module's first dependency.
        FieldInjector.setItem(launcherService, appComponent.firstPresenterDependency());
        // ObservableFactory builds the list from the first and second dependencies, which are
        // asked of the module again rather than reusing the value passed on the line above.
        FieldInjector.setItemList(launcherService, ObservableFactory.create(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
    }

    /**
     * Holds the single required module until build(); calling appComponent again overwrites it.
     */
    public static final class Builder {
        public AppModule appComponent;

        private Builder() {
        }

        public Builder appComponent(AppModule appComponent) {
            // Dagger's checkNotNull throws a NullPointerException here, so a null module is
            // rejected at once rather than at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Returns the interface type, so callers see only the visit methods.
         */
        public ActivityVisitor build() {
            // Throws IllegalStateException naming AppModule if appComponent(...) was never called.
            Preconditions.checkBuilderRequirement(appComponent, AppModule.class);
            return new DaggerActivityVisitor(appComponent);
        }
    }
}
