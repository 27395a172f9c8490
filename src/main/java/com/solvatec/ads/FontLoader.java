/*
 * Picks the font variant nearest a requested weight and italic flag, and builds Typefaces from a
 * stream or a resource by first copying the data into a temporary file. findBestMatch scores
 * candidates through a FontVariantMatcher, so the same scoring runs over any variant type.
 * findBestMatchForStyle turns a style bit mask into a target weight and italic flag, and
 * selectBestFont applies that to FontsCompat.FontInfo arrays. Both Typeface builders return null
 * on any failure and delete the temporary file once it has been obtained.
 */
package com.solvatec.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public class FontLoader {

    @SuppressLint({"BanConcurrentHashMap"})
    public ConcurrentHashMap<Long, FontXmlParser.FontFamilyFonts> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Adapter reading weight and italic flag from a variant of any type, so the matching code
     * needs no shared base type.
     */
    public interface FontVariantMatcher<T> {
        int getWeight(T variant);

        boolean isItalic(T variant);
    }

    /** Picks the variant closest in weight; a mismatched italic flag breaks ties. */
    public static <T> T findBestMatch(T[] variants, int targetWeight, boolean targetItalic, FontVariantMatcher<T> matcher) {
        T best = null;
        // Starts at the maximum so the first variant always becomes the current best.
        int bestScore = Integer.MAX_VALUE;
        for (T t : variants) {
            // Weight distance counts double and an italic mismatch adds one, so any weight
            // difference (score at least 2) outweighs italic; for target 400 upright, a 400 italic
            // scores 1 and a 500 upright scores 200, so the italic 400 wins.
            int score = (Math.abs(matcher.getWeight(t) - targetWeight) * 2) + (matcher.isItalic(t) == targetItalic ? 0 : 1);
            // The strict comparison keeps the earliest variant among equal scores; an empty array
            // leaves best null.
            if (best == null || bestScore > score) {
                best = t;
                bestScore = score;
            }
        }
        return best;
    }

    @Nullable
    public Typeface createTypefaceFromRequest(Context context, FontXmlParser.FontFamilyFonts font, Resources resources, int style) {
        throw null;
    }

    @Nullable
    public Typeface createTypefaceFromRequestSignal(Context context, @Nullable CancellationSignal cancellationSignal, @NonNull FontsCompat.FontInfo[] fonts, int style) {
        throw null;
    }

    /**
     * Adapts FontInfo's own weight and italic accessors to the matcher and defers to the style-bit
     * mapping.
     */
    public FontsCompat.FontInfo selectBestFont(FontsCompat.FontInfo[] fonts, int style) {
        return findBestMatchForStyle(fonts, style, new FontVariantMatcher<FontsCompat.FontInfo>() {
            @Override
            public int getWeight(FontsCompat.FontInfo fontInfo) {
                return fontInfo.getWeight();
            }

            @Override
            public boolean isItalic(FontsCompat.FontInfo fontInfo) {
                return fontInfo.isItalic();
            }
        });
    }

    public Typeface createTypefaceFromStream(Context context, InputStream inputStream) {
        Typeface typefaceCreateFromFile;
        // Without a temporary file the method returns null before touching the stream.
        File temporaryFile = FontFiles.getTempFile(context);
        if (temporaryFile == null) {
            return null;
        }
        try {
            // A failed copy yields null; the finally block still deletes the file.
            if (!FontFiles.copyStreamToFile(temporaryFile, inputStream)) {
                typefaceCreateFromFile = null;
                return typefaceCreateFromFile;
            }
            typefaceCreateFromFile = Typeface.createFromFile(temporaryFile.getPath());
            return typefaceCreateFromFile;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Runs on every path once the file exists, including the early null return, so
            // temporary files do not pile up.
            temporaryFile.delete();
        }
    }

    @Nullable
    public Typeface createTypefaceFromResource(Context context, Resources resources, int id, String path, int style) {
        Typeface typefaceCreateFromFile;
        // Same temp-file flow as the stream variant, copying from the resource id instead.
        File temporaryFile = FontFiles.getTempFile(context);
        if (temporaryFile == null) {
            return null;
        }
        try {
            if (!FontFiles.copyResourceToFile(temporaryFile, resources, id)) {
                typefaceCreateFromFile = null;
                return typefaceCreateFromFile;
            }
            typefaceCreateFromFile = Typeface.createFromFile(temporaryFile.getPath());
            return typefaceCreateFromFile;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Deletes the temporary file on success, failed copy and exception alike.
            temporaryFile.delete();
        }
    }

    /** Bit 0 of the style selects bold (700) over normal (400), bit 1 selects italic. */
    public static <T> T findBestMatchForStyle(T[] fonts, int style, FontVariantMatcher<T> matcher) {
        // Style 0 maps to weight 400 upright, 1 to 700 upright, 2 to 400 italic and 3 to 700
        // italic; higher bits are ignored.
        return findBestMatch(fonts, (style & 1) == 0 ? 400 : 700, (style & 2) != 0, matcher);
    }
}
