package com.solvatec.ads;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A class that binds one layout's views: getRoot() is the layout's root view.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
