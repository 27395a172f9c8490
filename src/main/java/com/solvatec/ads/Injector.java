package com.solvatec.ads;

import com.library.musicplay.AbsBasePopup;

/**
 * Members injection of the popups: the presenter field.
 */
public final class Injector {
    public static <T extends LoadCallback> void injectPresenter(AbsBasePopup<T> instance, T presenter) {
        instance.presenter = presenter;
    }
}
