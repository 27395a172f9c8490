/*
 * Drawable that offers static helpers for the padding a shadow needs, derived from the corner
 * radius and shadow size. Its draw, alpha and colour-filter methods do nothing, and it reports
 * translucent opacity.
 */
package com.solvatec.ads;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShadowDrawable extends Drawable {

	public static final double COS_45 = Math.cos(Math.toRadians(45.0D));

	// 阴影偏移量
	public static float shadowOffset(float cornerRadius, float shadowSize, boolean corner) {
		// With corner set, this adds (1 - cos 45°) ≈ 0.293 of the shadow size to the radius.
		// Radius 8 and size 10 give about 10.93.
		return corner ? (float)((double)cornerRadius + (1.0D - COS_45) * (double)shadowSize) : cornerRadius;
	}

	// 阴影偏移量
	public static float shadowExtent(float cornerRadius, float shadowSize, boolean corner) {
		// Same as above but with the radius scaled by 1.5. Radius 8 and size 10 give 12 + 2.93 ≈
		// 14.93.
		return corner ? (float)((double)(cornerRadius * 1.5F) + (1.0D - COS_45) * (double)shadowSize) : cornerRadius * 1.5F;
	}

	@Override
	public void draw(@NonNull Canvas canvas) {

	}

	@Override
	public void setAlpha(int alpha) {

	}

	@Override
	public void setColorFilter(@Nullable ColorFilter colorFilter) {

	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
