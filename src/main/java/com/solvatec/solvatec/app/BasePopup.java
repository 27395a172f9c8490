/*
 * Base popup that, in initWidgets, builds an AppComponent on top of the application's AppModule
 * and keeps it in presenter2 for subclasses.
 */
package com.solvatec.solvatec.app;

import android.content.Context;

import com.library.musicplay.AbsBasePopup;
import com.solvatec.ads.AppComponent;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.LoadCallback;

public abstract class BasePopup<T extends LoadCallback> extends AbsBasePopup<T> {

    public BasePopup(Context context) {
        super(context);
    }

    @Override
    public void initWidgets() {
        // This needs App.initCore() to have run first, or getAppComponent() returns null.
        presenter2 = AppComponent.newBuilder()
                .setComponent(((App) BaseApplication.getInstance()).getAppComponent()).build();
    }

    /**
     * Null until initWidgets has run.
     */
    public AppComponent presenter2;
}
