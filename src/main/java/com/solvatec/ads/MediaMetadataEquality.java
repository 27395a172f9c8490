package com.solvatec.ads;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;

import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.util.Util;

import java.util.Set;

/**
 * Compares two metadata objects value by value, since the media classes stored in them need their
 * own comparison rules.
 */
public final class MediaMetadataEquality {

    /** Returns whether both metadata objects hold the same values. */
    public static boolean areMetadataEqual(
            MediaSessionConnector.MediaMetadataProvider mediaMetadataProvider,
            MediaMetadataCompat oldMetadata,
            MediaMetadataCompat newMetadata) {
        // The same reference, including both null, is equal without checking any keys.
        if (oldMetadata == newMetadata) {
            return true;
        }
        // If oo00o0o() differs, the objects are unequal before any value is read.
        if (oldMetadata.oo00o0o() != newMetadata.oo00o0o()) {
            return false;
        }
        // Only the old metadata's keys are walked, so a key present only in the new one is caught
        // by the check above or not at all.
        Set<String> keySet = oldMetadata.o0o0oo0o0ooooo0();
        Bundle oldExtras = oldMetadata.o0oo0000o0o0oo();
        Bundle newExtras = newMetadata.o0oo0000o0o0oo();
        for (String key : keySet) {
            Object thisValue = oldExtras.get(key);
            Object thatValue = newExtras.get(key);
            // Skips a key when both sides hold the same reference or both lack it (both null).
            if (thisValue == thatValue) {
                continue;
            }
            // Bitmap equals is identity only, so sameAs compares size, config and pixels.
            if (thisValue instanceof Bitmap && thatValue instanceof Bitmap) {
                Bitmap thisBitmap = (Bitmap) thisValue;
                Bitmap thatBitmap = (Bitmap) thatValue;
                if (!thisBitmap.sameAs(thatBitmap)) {
                    return false;
                }
            } else if (thisValue instanceof RatingCompat && thatValue instanceof RatingCompat) {
                RatingCompat thisRating = (RatingCompat) thisValue;
                RatingCompat thatRating = (RatingCompat) thatValue;
                // Ratings are compared field by field across these six accessors instead of by
                // equals.
                if (thisRating.o0o0oo0o0ooooo0() != thatRating.o0o0oo0o0ooooo0()
                        || thisRating.oo00o0o() != thatRating.oo00o0o()
                        || thisRating.oo0o00oo0o() != thatRating.oo0o00oo0o()
                        || thisRating.oo0o00() != thatRating.oo0o00()
                        || thisRating.ooo00() != thatRating.ooo00()
                        || thisRating.oo00o0o0oooo() != thatRating.oo00o0o0oooo()) {
                    return false;
                }
            } else if (!Util.areEqual(thisValue, thatValue)) {
                return false;
            }
        }
        return true;
    }
}
