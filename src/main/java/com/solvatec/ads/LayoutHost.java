/*
 * Exposes a non-null ViewGroup layout and a cancelable setting that returns a LayoutHost.
 */
package com.solvatec.ads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface LayoutHost {
	@NonNull
	ViewGroup getLayout();

	LayoutHost setCancelable(boolean canCancel);
}
