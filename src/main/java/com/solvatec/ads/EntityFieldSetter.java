/*
 * Assigns a DAO session or a presenter straight into a BaseActivity's fields from outside it; the
 * generic bounds keep the presenter type matching the activity's.
 */
package com.solvatec.ads;

import com.library.musicplay.greendao.DaoSession;
import com.solvatec.solvatec.BaseActivity;

public final class EntityFieldSetter<T extends WeakViewPresenter, K extends BaseView> {
    public static <T extends WeakViewPresenter, K extends BaseView> void setSession(BaseActivity<T, K> activity, DaoSession daoSession) {
        activity.daoSession = daoSession;
    }

    public static <T extends WeakViewPresenter, K extends BaseView> void setEntity(BaseActivity<T, K> activity, T entity) {
        activity.presenter = entity;
    }
}
