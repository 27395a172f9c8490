/*
 * Wires presenters into popups and fragments by hand, in the shape of a Dagger component. Each
 * InjectionComponent inject overload forwards to an inject method. That method builds a presenter
 * through a provide method and hands it to Injector for popups or to Validator for fragments;
 * fragments also get AppModule.fragmentDependency(). Callers obtain an instance through
 * newBuilder(), then setComponent, then build.
 */
package com.solvatec.ads;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;
import com.solvatec.solvatec.activity.fragment.SearchResultFragment;
import com.solvatec.solvatec.activity.fragment.YtSearchResultFragment;
import com.solvatec.solvatec.activity.fragment.YtmAllSearchResultFragment;
import com.solvatec.solvatec.activity.popup.AddToSonglistPopup;
import com.solvatec.solvatec.activity.popup.CreateSonglistPopup;
import com.solvatec.solvatec.activity.popup.EditPopup;

/**
 * Builds a new presenter from the two AppModule presenter dependencies on every provide call, then
 * injects popups and fragments. Each dependency is passed to Preconditions.checkNotNull together with a
 * message that null is not allowed.
 */
public final class AppComponent implements InjectionComponent {
    /**
     * Only build() calls this, after checking the module is non-null.
     */
    public AppComponent(AppModule componentBuilder) {
        this.component = componentBuilder;
    }

    public static AppComponentBuilder newBuilder() {
        return new AppComponentBuilder();
    }

    /**
     * Read afresh on every provide and inject call, so the module's dependency methods run once
     * per presenter built.
     */
    public final AppModule component;

    /**
     * Builds the MusicPresenter that only injectNotificationService uses, for MusicListFragment2.
     * Java evaluates arguments left to right, so a null firstPresenterDependency throws
     * NullPointerException before secondPresenterDependency is ever called.
     */
    public final MusicPresenter provideDatabaseHelper() {
        return new MusicPresenter(Preconditions.checkNotNull(component.firstPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.secondPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the PlayerRepository that only injectQueuePopup uses, for SongListFragment.
     */
    public final PlayerRepository providePlayerRepository() {
        return new PlayerRepository(Preconditions.checkNotNull(component.firstPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.secondPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the CreateSonglistPresenter that only injectCreateSonglistPopup uses.
     */
    public final CreateSonglistPresenter provideNetworkClient() {
        return new CreateSonglistPresenter(Preconditions.checkNotNull(component.firstPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.secondPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the PopupPresenter that only injectEditPopup uses.
     */
    public final PopupPresenter providePreferenceStore() {
        return new PopupPresenter(Preconditions.checkNotNull(component.firstPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.secondPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used only when injecting FindFragment.
     */
    public final MusicPresenter2 provideAudioManagerWrapper() {
        // A null from either module method makes Preconditions.checkNotNull throw
        // NullPointerException with the message shown, and no presenter is created.
        return new MusicPresenter2(Preconditions.checkNotNull(component.firstPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.secondPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the PayPresenter that only injectMusicService uses, for SearchResultFragment2.
     */
    public final PayPresenter providePlaybackController() {
        return new PayPresenter(Preconditions.checkNotNull(component.firstPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.secondPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the SongListPresenter2 that only injectLibraryFragment uses, for MusicListFragment3.
     */
    public final SongListPresenter2 provideImageLoader() {
        return new SongListPresenter2(Preconditions.checkNotNull(component.firstPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.secondPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the SongListInteractor that only injectAddToSonglistPopup uses.
     */
    public final SongListInteractor provideCacheManager() {
        return new SongListInteractor(Preconditions.checkNotNull(component.firstPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.secondPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by the YtmAllSearchResultFragment, SearchResultFragment and YtSearchResultFragment
     * injections. Each of those calls gets its own new SearchPresenter, because nothing here keeps
     * the result.
     */
    public final SearchPresenter provideSongRepository() {
        return new SearchPresenter(Preconditions.checkNotNull(component.firstPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.secondPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the ThemeProvider that only injectDownloadFragment uses, for AboutFragment.
     */
    public final ThemeProvider provideThemeProvider() {
        return new ThemeProvider(Preconditions.checkNotNull(component.firstPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.secondPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by both injectEqualizerFragment and injectSettingsFragment. Each gets a separate
     * AnalyticsTracker.
     */
    public final AnalyticsTracker provideAnalyticsTracker() {
        return new AnalyticsTracker(Preconditions.checkNotNull(component.firstPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.secondPresenterDependency(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @CanIgnoreReturnValue
    public final CreateSonglistPopup injectCreateSonglistPopup(CreateSonglistPopup instance) {
        // Popups receive only a presenter, through Injector, and never a fragment dependency.
        Injector.injectPresenter(instance, provideNetworkClient());
        return instance;
    }

    @CanIgnoreReturnValue
    public final EditPopup injectEditPopup(EditPopup instance) {
        // Same single-step pattern as the other popups: a new presenter is created on every call.
        Injector.injectPresenter(instance, providePreferenceStore());
        return instance;
    }

    @CanIgnoreReturnValue
    public final SearchResultFragment2 injectMusicService(SearchResultFragment2 instance) {
        // The presenter is set before the fragment dependency is checked. A null
        // fragmentDependency() therefore throws only after the presenter has already been handed
        // over.
        Validator.injectPresenter(instance, providePlaybackController());
        Validator.injectFragmentDependency(instance, Preconditions.checkNotNull(component.fragmentDependency(),
                "Cannot return null from a non-@Nullable component method"));
        // Returning the same instance allows chaining; @CanIgnoreReturnValue lets callers drop it,
        // as the inject overloads do.
        return instance;
    }

    @CanIgnoreReturnValue
    public final FindFragment injectFindFragment(FindFragment instance) {
        // Same two-step order as the other fragment injections: presenter first, then the checked
        // fragment dependency.
        Validator.injectPresenter(instance, provideAudioManagerWrapper());
        Validator.injectFragmentDependency(instance, Preconditions.checkNotNull(component.fragmentDependency(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    public final AddToSonglistPopup injectAddToSonglistPopup(AddToSonglistPopup instance) {
        Injector.injectPresenter(instance, provideCacheManager());
        return instance;
    }

    @CanIgnoreReturnValue
    public final YtmAllSearchResultFragment injectYtmAllSearchResultFragment(
            YtmAllSearchResultFragment instance) {
        // Of the three search fragments injected here, this one comes first. Each of the three
        // repeats the same SearchPresenter-plus-fragmentDependency pair.
        Validator.injectPresenter(instance, provideSongRepository());
        Validator.injectFragmentDependency(instance, Preconditions.checkNotNull(component.fragmentDependency(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    public final SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
        Validator.injectPresenter(instance, provideSongRepository());
        Validator.injectFragmentDependency(instance, Preconditions.checkNotNull(component.fragmentDependency(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    public final SongListFragment injectQueuePopup(SongListFragment instance) {
        // The method name does not match the type. It injects a SongListFragment with a
        // PlayerRepository.
        Validator.injectPresenter(instance, providePlayerRepository());
        Validator.injectFragmentDependency(instance, Preconditions.checkNotNull(component.fragmentDependency(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    public final YtSearchResultFragment injectYtSearchResultFragment(YtSearchResultFragment instance) {
        Validator.injectPresenter(instance, provideSongRepository());
        Validator.injectFragmentDependency(instance, Preconditions.checkNotNull(component.fragmentDependency(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    public final MusicListFragment injectEqualizerFragment(MusicListFragment instance) {
        // Same presenter type as injectSettingsFragment, but a different fragment:
        // MusicListFragment.
        Validator.injectPresenter(instance, provideAnalyticsTracker());
        Validator.injectFragmentDependency(instance, Preconditions.checkNotNull(component.fragmentDependency(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    public final MusicListFragment2 injectNotificationService(MusicListFragment2 instance) {
        // The presenter for MusicListFragment2 comes from provideDatabaseHelper, which returns
        // MusicPresenter.
        Validator.injectPresenter(instance, provideDatabaseHelper());
        Validator.injectFragmentDependency(instance, Preconditions.checkNotNull(component.fragmentDependency(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    public final AboutFragment injectDownloadFragment(AboutFragment instance) {
        // AboutFragment receives a ThemeProvider together with the fragment dependency.
        Validator.injectPresenter(instance, provideThemeProvider());
        Validator.injectFragmentDependency(instance, Preconditions.checkNotNull(component.fragmentDependency(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    public final MusicListFragment3 injectLibraryFragment(MusicListFragment3 instance) {
        // MusicListFragment3 receives a SongListPresenter2.
        Validator.injectPresenter(instance, provideImageLoader());
        Validator.injectFragmentDependency(instance, Preconditions.checkNotNull(component.fragmentDependency(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    public final SonglistFragment injectSettingsFragment(SonglistFragment instance) {
        // SonglistFragment receives a new AnalyticsTracker, separate from any given to
        // MusicListFragment.
        Validator.injectPresenter(instance, provideAnalyticsTracker());
        Validator.injectFragmentDependency(instance, Preconditions.checkNotNull(component.fragmentDependency(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(AddToSonglistPopup addToSonglistPopup) {
        // Java picks the inject overload by the argument's static type. For example, an
        // AddToSonglistPopup lands here and goes to injectAddToSonglistPopup.
        injectAddToSonglistPopup(addToSonglistPopup);
    }

    @Override
    public void inject(MusicListFragment2 musicListFragment2) {
        injectNotificationService(musicListFragment2);
    }

    @Override
    public void inject(SongListFragment songListFragment) {
        // A SongListFragment is routed to injectQueuePopup, not to a similarly named list method.
        injectQueuePopup(songListFragment);
    }

    @Override
    public void inject(YtSearchResultFragment ytSearchResultFragment) {
        injectYtSearchResultFragment(ytSearchResultFragment);
    }

    @Override
    public void inject(SearchResultFragment searchResultFragment) {
        injectSearchResultFragment(searchResultFragment);
    }

    @Override
    public void inject(YtmAllSearchResultFragment ytmAllSearchResultFragment) {
        injectYtmAllSearchResultFragment(ytmAllSearchResultFragment);
    }

    @Override
    public void inject(EditPopup editSongPopupQueue) {
        injectEditPopup(editSongPopupQueue);
    }

    @Override
    public void inject(CreateSonglistPopup createSonglistPopup) {
        injectCreateSonglistPopup(createSonglistPopup);
    }

    @Override
    public void inject(MusicListFragment musicListFragment) {
        injectEqualizerFragment(musicListFragment);
    }

    @Override
    public void inject(FindFragment musicHomeFragment) {
        // The parameter name differs from the type; this overload handles FindFragment.
        injectFindFragment(musicHomeFragment);
    }

    @Override
    public void inject(MusicListFragment3 musicListFragment3) {
        injectLibraryFragment(musicListFragment3);
    }

    @Override
    public void inject(SonglistFragment songlistFragment) {
        injectSettingsFragment(songlistFragment);
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
        injectDownloadFragment(aboutFragment);
    }

    @Override
    public void inject(SearchResultFragment2 searchResultFragment) {
        // SearchResultFragment2 is routed to injectMusicService, which pairs it with PayPresenter.
        injectMusicService(searchResultFragment);
    }

    /**
     * Collects the one required module before an AppComponent can be created.
     */
    public static final class AppComponentBuilder {
        /**
         * Stays null until setComponent is called.
         */
        public AppModule component;

        public AppComponentBuilder() {
        }

        public AppComponentBuilder setComponent(AppModule component) {
            // Stores the result of Preconditions.checkNotNull rather than the argument itself, and returns this for
            // chaining.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Preconditions.checkBuilderRequirement throws IllegalStateException when setComponent was
         * never called, so no AppComponent is created without a module.
         */
        public AppComponent build() {
            // The module is passed with AppModule.class to Preconditions.checkBuilderRequirement before the component is
            // created.
            Preconditions.checkBuilderRequirement(component, AppModule.class);
            return new AppComponent(component);
        }
    }
}
