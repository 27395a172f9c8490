/*
 * Static font entry points that forward to TypefaceCompat, TypefaceBuilder and FontQuery, plus
 * value types for their results. requestFontSync wraps the caller's ResultCallback and handler in
 * one CallbackWrapper, then fetches either synchronously or asynchronously depending on sync.
 * FontInfo describes one font and FontFamilyResult pairs a status code with an array of them.
 */
package com.solvatec.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FontsCompat {

    @Nullable
    public static Typeface requestFontSync(@NonNull Context context, @NonNull FontRequest fontRequest, int style, boolean sync, int timeout, @NonNull Handler handler, @NonNull final ResultCallback resultCallback) {
        CallbackWrapper callbackWrapper = new CallbackWrapper(resultCallback, handler);
        // The timeout is passed only on the synchronous path; the asynchronous call gets null as
        // its fourth argument and its result is returned directly.
        if (sync) {
            return TypefaceCompat.fetchFontSync(context, fontRequest, callbackWrapper, style, timeout);
        }
        return TypefaceCompat.fetchFontAsync(context, fontRequest, style, null, callbackWrapper);
    }

    @Nullable
    public static Typeface createFromFontInfo(@NonNull Context context, @Nullable CancellationSignal cancellationSignal, @NonNull FontInfo[] fontInfoArr) {
        // Forwards with a fixed 0 as the last argument; a null result is allowed.
        return TypefaceBuilder.createFromFontInfo(context, cancellationSignal, fontInfoArr, 0);
    }

    @NonNull
    public static FontFamilyResult query(@NonNull Context context, @Nullable CancellationSignal cancellationSignal, @NonNull FontRequest fontRequest) throws PackageManager.NameNotFoundException {
        return FontQuery.query(context, fontRequest, cancellationSignal);
    }

    public static class FontInfo {
        public final Uri uri;
        public final int ttcIndex;
        public final int weight;
        public final boolean italic;
        public final int resultCode;

        @Deprecated
        public FontInfo(@NonNull Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
            // Only uri goes through ObjectUtils.requireNonNull; the other fields are stored as
            // given.
            this.uri = ObjectUtils.requireNonNull(uri);
            this.ttcIndex = ttcIndex;
            this.weight = weight;
            this.italic = italic;
            this.resultCode = resultCode;
        }

        /**
         * Factory that builds through the deprecated constructor, so callers need not call it
         * directly.
         */
        public static FontInfo create(@NonNull Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
            return new FontInfo(uri, ttcIndex, weight, italic, resultCode);
        }

        @NonNull
        public Uri getUri() {
            return this.uri;
        }

        public int getTtcIndex() {
            return this.ttcIndex;
        }

        public int getWeight() {
            return this.weight;
        }

        public boolean isItalic() {
            return this.italic;
        }

        public int getResultCode() {
            return this.resultCode;
        }
    }

    public static class FontFamilyResult {
        public final int resultCode;
        /**
         * May be null, as the constructor and factory annotate; getFonts returns this same array.
         */
        public final FontInfo[] fonts;

        @Deprecated
        public FontFamilyResult(int statusCode, @Nullable FontInfo[] fonts) {
            this.resultCode = statusCode;
            this.fonts = fonts;
        }

        public static FontFamilyResult of(int statusCode, @Nullable FontInfo[] fonts) {
            return new FontFamilyResult(statusCode, fonts);
        }

        /**
         * Reads resultCode, where the constructor stored its statusCode argument.
         */
        public int getStatusCode() {
            return this.resultCode;
        }

        public FontInfo[] getFonts() {
            return this.fonts;
        }
    }

    public static class ResultCallback {
        public void onError(int i) {
            throw null;
        }

        public void onResult(Typeface typeface) {
            throw null;
        }
    }
}
