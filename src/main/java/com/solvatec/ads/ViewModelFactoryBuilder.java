package com.solvatec.ads;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects initializers in call order and snapshots them into a factory on build.
 */
public final class ViewModelFactoryBuilder {

    public final List<ViewModelInitializer<?>> initializers = new ArrayList<>();

    /**
     * Add an initializer for the given class.
     *
     * @param clazz The class for which the given [initializer] should be used.
     * @param initializer The lambda creating the ViewModel for the given class.
     * @param <T> The `ViewModel` type that will be created.
     */
    public final <T extends ViewModel> void addInitializer(
            Keyed<T> clazz,
            Initializer<? super ViewModelStore, ? extends T> initializer
    ) {
        Intrinsics.checkNotNullParameter(clazz,"clazz");
        Intrinsics.checkNotNullParameter(initializer,"initializer");
        // No duplicate check here, so a class can be added more than once.
        initializers.add(new ViewModelInitializer(ClassMapping.toJavaClass(clazz),initializer));

    }

    /**
     * Builds an instance of [ViewModelProvider.Factory] with the previously given initializers.
     */
    @SuppressWarnings("unchecked")
    public final ViewModelProvider.Factory build() {
        ViewModelInitializer[] array;
        // The list is copied into a new array, so initializers added later do not change an
        // already built factory.
        return new InitializerFactory(
                Arrays.copyOf(array = initializers.toArray(new ViewModelInitializer[0]), array.length)
        );
    }

}
