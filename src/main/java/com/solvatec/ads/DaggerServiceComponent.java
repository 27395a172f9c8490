package com.solvatec.ads;

/**
 * Dagger-style component of the playback service. It gives LauncherService the app's model and a
 * new SongUrlPresenter over that model and the API client, both taken from the app component.
 */
public final class DaggerServiceComponent {
    public final AppModule appComponent;

    private DaggerServiceComponent(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LauncherService instance) {
        FieldInjector.setItem(instance, appComponent.firstPresenterDependency());
        FieldInjector.setItemList(instance, ObservableFactory.create(appComponent.firstPresenterDependency(), appComponent.secondPresenterDependency()));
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
        public DaggerServiceComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerServiceComponent(appComponent);
        }
    }
}
