package com.solvatec.ads;

import com.library.musicplay.greendao.DaoSession;

/**
 * Members injection of the fragments: the presenter and the database session.
 */
public final class Validator {
    public static <T extends LoadCallback> void injectPresenter(BasePlayFragment<T> instance, T presenter) {
        instance.presenter = presenter;
    }

    public static void injectFragmentDependency(BasePlayFragment<?> instance, DaoSession daoSession) {
        instance.daoSession = daoSession;
    }
}
