/*
 * Contract for adding and removing non-null Drawable instances.
 */
package com.solvatec.ads;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public interface DrawableCollector {
	void add(@NonNull Drawable drawable);

	void remove(@NonNull Drawable drawable);
}
