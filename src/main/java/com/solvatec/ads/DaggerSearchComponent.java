package com.solvatec.ads;

import com.solvatec.solvatec.app.SearchPresenter;

/**
 * Dagger-style component of the download service. It gives SearchPresenter the app's model and a
 * new SongUrlPresenter over that model and the API client, both taken from the app component.
 */
public final class DaggerSearchComponent {
    public final AppModule appComponent;

    private DaggerSearchComponent(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SearchPresenter instance) {
        instance.repository = appComponent.firstPresenterDependency();
        instance.downloadController = ObservableFactory.create(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency());
    }

    public static final class Builder {
        public AppModule appComponent;

        private Builder() {
        }

        public Builder appComponent(AppModule appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        /**
         * The app component must be set first: the injected values come from it.
         */
        public DaggerSearchComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchComponent(appComponent);
        }
    }
}
