/*
 * Decides whether two MediaMetadataCompat objects carry the same values by walking the old
 * object's keys and comparing each pair of values with a rule chosen by type. Bitmaps are compared
 * by content, ratings by their individual getters, and anything else by null-tolerant equality.
 */
package com.solvatec.ads;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;

import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.util.Util;

import java.util.Set;

public final class MediaMetadataEquality {

    /** Returns whether both metadata objects hold the same values. */
    public static boolean areMetadataEqual(
            MediaSessionConnector.MediaMetadataProvider mediaMetadataProvider,
            MediaMetadataCompat oldMetadata,
            MediaMetadataCompat newMetadata) {
        // The same reference, including both null, is equal without reading any values.
        if (oldMetadata == newMetadata) {
            return true;
        }
        // If the sizes differ, the objects are unequal before any value is read.
        if (oldMetadata.size() != newMetadata.size()) {
            return false;
        }
        // Only the old keys are walked. Because the sizes are equal, a key missing from the new
        // bundle reads as null there and fails the checks below, unless the old value is null too.
        Set<String> keySet = oldMetadata.keySet();
        Bundle oldExtras = oldMetadata.getBundle();
        Bundle newExtras = newMetadata.getBundle();
        for (String key : keySet) {
            Object thisValue = oldExtras.get(key);
            Object thatValue = newExtras.get(key);
            if (thisValue == thatValue) {
                continue;
            }
            if (thisValue instanceof Bitmap && thatValue instanceof Bitmap) {
                Bitmap thisBitmap = (Bitmap) thisValue;
                Bitmap thatBitmap = (Bitmap) thatValue;
                // sameAs compares dimensions, configuration and pixels, so two separate decodes of
                // the same artwork count as equal.
                if (!thisBitmap.sameAs(thatBitmap)) {
                    return false;
                }
            } else if (thisValue instanceof RatingCompat && thatValue instanceof RatingCompat) {
                RatingCompat thisRating = (RatingCompat) thisValue;
                RatingCompat thatRating = (RatingCompat) thatValue;
                // Every getter must agree, so a 4-star rating differs from a 4.5-star one.
                if (thisRating.hasHeart() != thatRating.hasHeart()
                        || thisRating.isRated() != thatRating.isRated()
                        || thisRating.isThumbUp() != thatRating.isThumbUp()
                        || thisRating.getPercentRating() != thatRating.getPercentRating()
                        || thisRating.getStarRating() != thatRating.getStarRating()
                        || thisRating.getRatingStyle() != thatRating.getRatingStyle()) {
                    return false;
                }
            } else if (!Util.areEqual(thisValue, thatValue)) {
                return false;
            }
        }
        return true;
    }
}
