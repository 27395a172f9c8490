/*
 * Creates Typeface objects on API 29 and later from three kinds of input: parsed font-family
 * entries backed by resources, a single font resource id, or font descriptors opened through the
 * ContentResolver. The multi-font paths add each readable font to one FontFamily and skip files
 * that fail with IOException. They then ask findBestFont, which scores candidates with
 * styleDistance, for the member closest to the requested bold and italic flags, and use that
 * member's style for the Typeface. Each path returns null instead of throwing when nothing can be
 * built, while selectBestFont always throws here.
 */
package com.solvatec.ads;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

@RequiresApi(29)
public class Api29FontFallback extends FontLoader {

    /**
     * Returns the distance between two font styles; a smaller value means a closer match.
     */
    public static int styleDistance(@NonNull FontStyle target, @NonNull FontStyle other) {
        // Each full 100 of weight difference counts one point and a slant mismatch counts two. For
        // example, 700 against 400 with equal slant scores 3, 400 italic against 400 upright
        // scores 2, and 450 against 400 scores 0 because of integer division.
        return Math.abs(target.getWeight() - other.getWeight()) / 100 +
               (target.getSlant() == other.getSlant() ?
                        0 :
                        2);
    }

    @Override
    @Nullable
    public Typeface createTypefaceFromRequest(Context context, FontResourceParser.FontFamilyFonts request, Resources r, int style) {
        try {
            FontResourceParser.FontFile[] fonts = request.getFonts();
            FontFamily.Builder family = null;

            for (FontResourceParser.FontFile file : fonts) {
                // Only IOException is absorbed per font; any other exception from building a font
                // reaches the outer catch and drops the whole request to null.
                try {
                    Font font = new Font.Builder(r, file.getResourceId())
                            .setWeight(file.getWeight())
                            .setSlant(file.isItalic() ?
                                    FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(file.getTtcIndex())
                            .setFontVariationSettings(file.getVariationSettings())
                            .build();
                    // FontFamily.Builder needs a first font in its constructor, so the first
                    // readable font seeds it and later ones are added.
                    if (family == null) {
                        family = new FontFamily.Builder(font);
                    } else {
                        family.addFont(font);
                    }
                } catch (IOException e) {
                    // If we cannot find the file, skip it. If there all fonts are not found, then
                    // returns null.
                }
            }
            // Reached when the fonts array is empty or every entry failed to load.
            if (family == null) {
                return null;
            }
            FontFamily builtFamily = family.build();
            // The Typeface takes the style of the closest family member, not the requested style
            // itself.
            return new Typeface.CustomFallbackBuilder(builtFamily).setStyle(
                    findBestFont(builtFamily, style).getStyle()).build();
        } catch (Exception e) {
            // Unable to read the font.
            return null;
        }
    }

    @Override
    @Nullable
    public Typeface createTypefaceFromResource(Context context, Resources resources, int id, String path,
                                        int style) {
        try {
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(
                    font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    @Nullable
    public Typeface createTypefaceFromRequestSignal(
            Context context,
            @Nullable CancellationSignal cancellationSignal,
            @NonNull FontsCompat.FontInfo[] fonts,
            int style) {
        ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily.Builder family = null;

            for (FontsCompat.FontInfo font : fonts) {
                // Try-with-resources closes each descriptor once its font is built or the entry is
                // skipped; an IOException here skips only this entry.
                try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(
                        font.getUri(), "r", cancellationSignal)) {
                    // openFileDescriptor can return null; that entry is skipped like a missing
                    // file.
                    if (pfd == null) {
                        continue;
                    }
                    Font f = new Font.Builder(pfd)
                            .setWeight(font.getWeight())
                            .setSlant(font.isItalic() ?
                                    FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(font.getTtcIndex())
                            .build();
                    if (family == null) {
                        family = new FontFamily.Builder(f);
                    } else {
                        family.addFont(f);
                    }
                } catch (IOException e) {
                    // If we cannot find the file, skip it. If there all fonts are not found, then
                    // returns null.
                }
            }
            if (family != null) {
                FontFamily builtFamily = family.build();
                return new Typeface.CustomFallbackBuilder(builtFamily).setStyle(
                        findBestFont(builtFamily, style).getStyle()).build();
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Requires a non-empty family, since it reads index 0 first; ties keep the earlier font
     * because only a strictly lower score replaces it. For style BOLD|ITALIC the target is weight
     * 700 italic, so a 700 upright font (score 2) beats a 400 italic one (score 3).
     */
    public final Font findBestFont(@NonNull FontFamily family, int style) {
        // Compute target style
        FontStyle requestedStyle = new FontStyle(
                (style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
        Font bestFont = family.getFont(0);
        int bestScore = styleDistance(requestedStyle, bestFont.getStyle());
        for (int i = 1; i < family.getSize(); ++i) {
            Font candidate = family.getFont(i);
            int score = styleDistance(requestedStyle, candidate.getStyle());
            if (score < bestScore) {
                bestFont = candidate;
                bestScore = score;
            }
        }
        return bestFont;
    }

    @Override
    public FontsCompat.FontInfo selectBestFont(FontsCompat.FontInfo[] fonts, int style) {
        // Font selection on this API level goes through findBestFont on a built FontFamily
        // instead.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
