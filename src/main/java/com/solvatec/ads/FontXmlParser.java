/*
 * Reads a font-family XML resource into one of two results: a provider-backed family described by
 * a FontRequest, or a list of font files. parseFontFamily moves the pull parser to the first start
 * tag and hands off to parseFontFamilyElement, which requires a font-family tag and calls
 * parseProviderFamily. That method reads the family attributes, then either builds a
 * ProviderFontFamily with certificates from readCertificates or collects each font child through
 * parseFont into FontFamilyFonts. The parse methods expect the parser positioned on the start tag
 * of their element, and skipElement passes over subtrees that are not needed.
 */
package com.solvatec.ads;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FontXmlParser {

    /**
     * Has no methods, so the concrete type must be checked to get at a result's data.
     */
    public interface FontFamilyResult {}
    /**
     * Result for a family given as font children; in this class it is built only after at least
     * one font was parsed.
     */
    public static final class FontFamilyFonts implements FontFamilyResult {
        @NonNull
        public final FontFile[] mFonts;

        public FontFamilyFonts(@NonNull FontFile[] fonts) {
            mFonts = fonts;
        }

        /**
         * Retrieves the font files of this family.
         */
        @NonNull
        public FontFile[] getFonts() {
            // Returns the stored array itself, so changes made through it are seen by this object.
            return mFonts;
        }
    }

    /**
     * Goes through TypedArrayApi21, whose TypedArray.getType call needs API 21.
     */
    public static int getAttributeType(TypedArray values, int index) {
        return TypedArrayApi21.getAttributeType(values, index);
    }

    @RequiresApi(21)
    public static class TypedArrayApi21 {

        public static int getAttributeType(TypedArray values, int index) {
            return values.getType(index);
        }
    }

    /**
     * Decodes each string with Base64 DEFAULT flags into one byte array, keeping input order;
     * empty input gives an empty list, and Base64.decode throws IllegalArgumentException on
     * malformed text.
     */
    public static List<byte[]> decodeCertificates(String[] certificates) {
        List<byte[]> retval = new ArrayList<>();
        for (String certificate : certificates) {
            byte[] byteArray = Base64.decode(certificate, Base64.DEFAULT);
            retval.add(byteArray);
        }
        return retval;
    }

    @NonNull
    public static List<List<byte[]>> readCertificates(@NonNull Resources resources,
                                                      int certificatesId) {
        // parseProviderFamily passes 0 when no certificates attribute is set, so no resource
        // lookup is made and the result is empty.
        if (certificatesId == 0) {
            return Collections.emptyList();
        }
        TypedArray typedArray = resources.obtainTypedArray(certificatesId);
        try {
            if (typedArray.length() == 0) {
                return Collections.emptyList();
            }
            List<List<byte[]>> result = new ArrayList<>();
            // The type of the first entry decides the layout: if it is a reference, every entry is
            // read as a reference to its own string array, giving one list per entry; otherwise
            // the array itself is read as strings and gives a single list. For example, an array
            // of two references yields a list of two certificate lists.
            if (getAttributeType(typedArray, 0) ==
                    TypedValue.TYPE_REFERENCE) {
                // We have multiple sets of certificates
                for (int i = 0; i < typedArray.length(); i++) {
                    int signaturesId = typedArray.getResourceId(i, 0);
                    // Entries whose resource id resolves to 0 are skipped, so the result can be
                    // shorter than the array.
                    if (signaturesId != 0) {
                        String[] signatures = resources.getStringArray(signaturesId);
                        result.add(decodeCertificates(signatures));
                    }
                }
            } else {
                // We only have 1 set of certificates
                String[] signatures = resources.getStringArray(certificatesId);
                result.add(decodeCertificates(signatures));
            }
            return result;
        } finally {
            // Runs on every path, including the early empty return and any exception, so the
            // TypedArray is recycled.
            typedArray.recycle();
        }
    }

    @Nullable
    public static FontFamilyResult parseFontFamily(@NonNull final XmlPullParser parser,
                                                   @NonNull final Resources resources) throws XmlPullParserException, IOException {
        int type;
        // Steps past every event before the first start tag; reaching END_DOCUMENT first means the
        // document has no element, which the check below reports.
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            // Empty loop
        }
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        return parseFontFamilyElement(parser, resources);
    }

    @Nullable
    public static FontFamilyResult parseFontFamilyElement(@NonNull final XmlPullParser parser,
                                                          @NonNull final Resources resources) throws XmlPullParserException, IOException {
        // require throws XmlPullParserException unless the parser is on a font-family start tag.
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        final String tag = parser.getName();
        if (tag.equals("font-family")) {
            return parseProviderFamily(parser, resources);
        } else {
            skipElement(parser);
            return null;
        }
    }

    @Nullable
    public static FontFamilyResult parseProviderFamily(@NonNull final XmlPullParser parser,
                                                       @NonNull final Resources resources) throws XmlPullParserException, IOException {
        // Every attribute is read before the array is recycled below; strategy defaults to 1 and
        // systemFont to null when absent.
        final TypedArray array = resources.obtainAttributes(
                Xml.asAttributeSet(parser), FontStyleableIds.fontFamily);
        List<List<byte[]>> certs;
        final String authority = array.getString(FontStyleableIds.providerAuthority);
        final String providerPackage = array.getString(FontStyleableIds.providerPackage);
        final String query = array.getString(FontStyleableIds.providerQuery);
        final int certId = array.getResourceId(FontStyleableIds.providerCerts, 0);
        final int strategy = array.getInteger(FontStyleableIds.fetchStrategy, 1);
        final int timeoutMs = array.getInteger(FontStyleableIds.fetchTimeout, 500); // Default fetch timeout is 500ms
        final String systemFont = array.getString(FontStyleableIds.systemFontFamily);
        array.recycle();

        // A provider family needs all three of authority, package and query; if any is null the
        // element is read as a list of font children instead, and the certificate and fetch values
        // are ignored.
        if (authority != null && providerPackage != null && query != null) {
            // Parsing font provider.
            // Skip the contents of this tag
            while (parser.next() != XmlPullParser.END_TAG) {
                skipElement(parser);
            }
            // Certificates are read only for provider families, after the element's children were
            // passed over.
            certs = readCertificates(resources, certId);
            return new ProviderFontFamily(
                    new FontRequest(authority, providerPackage, query, certs),
                    strategy, timeoutMs, systemFont);
        }

        // Parsing downloadable font.
        final List<FontFile> baseFiles = new ArrayList<>();
        // Non-start events are ignored; each font start tag is handed to parseFont and any other
        // child element is skipped whole, until the family's end tag ends the loop.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            final String tag = parser.getName();
            if (tag.equals("font")) {
                baseFiles.add(parseFont(parser, resources));
            } else {
                skipElement(parser);
            }
        }

        // A family with no font children, or only unknown children, yields null rather than an
        // empty FontFamilyFonts.
        if (baseFiles.isEmpty()) {
            // No font files in this family
            return null;
        }
        return new FontFamilyFonts(
                baseFiles.toArray(
                        new FontFile[0]));
    }

    /**
     * Each attribute is looked up first at its plain FontStyleableIds index (for example
     * fontWeight) and, only if that has no value, at its android counterpart (androidFontWeight),
     * with defaults of weight 400, not italic and ttcIndex 0.
     */
    public static FontFile parseFont(@NonNull final XmlPullParser parser,
                                     @NonNull final Resources resources) throws XmlPullParserException, IOException {
        final TypedArray array = resources.obtainAttributes(
                Xml.asAttributeSet(parser), FontStyleableIds.fontFamilyFont);
        final int weight = array.getInt(
                array.hasValue(FontStyleableIds.fontWeight)
                        ? FontStyleableIds.fontWeight
                        : FontStyleableIds.androidFontWeight, 400);
        // Italic only when the style value is exactly 1; 0, an absent value or any other number
        // gives false.
        final boolean italic = 1 == array.getInt(
                array.hasValue(FontStyleableIds.fontStyle)
                        ? FontStyleableIds.fontStyle
                        : FontStyleableIds.androidFontStyle, 0);
        final int ttcIndex = array.getInt(array.hasValue(FontStyleableIds.ttcIndex)
                ? FontStyleableIds.ttcIndex : FontStyleableIds.androidTtcIndex, 0);
        final String variationSettings = array.getString(array.hasValue(FontStyleableIds.fontVariationSettings)
                ? FontStyleableIds.fontVariationSettings : FontStyleableIds.androidFontVariationSettings);
        // File name and resource id come from the same attribute index; resourceId falls back to 0
        // when that value is not a resource reference.
        final int resourceId = array.getResourceId(array.hasValue(FontStyleableIds.font)
                ? FontStyleableIds.font : FontStyleableIds.androidFont, 0);
        final String filename = array.getString(array.hasValue(FontStyleableIds.font)
                ? FontStyleableIds.font : FontStyleableIds.androidFont);
        array.recycle();

        // Skip the contents of this tag
        while (parser.next() != XmlPullParser.END_TAG) {
            skipElement(parser);
        }
        return new FontFile(filename, weight, italic,
                variationSettings, ttcIndex, resourceId);
    }

    /**
     * Must be called with the parser on a start tag; depth counts open elements, starting at 1 for
     * that tag. For <a><b/></a> starting at <a>: the start of b makes 2, the end of b 1, the end
     * of a 0, and the method returns on a's end tag. Other events leave depth unchanged.
     */
    public static void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth > 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    /**
     * Holder for one font entry as read by parseFont; getPath returns mFileName.
     */
    public static final class FontFile {
        @NonNull public final String mFileName;
        public final int mWeight;
        public final boolean mItalic;
        public final String mVariationSettings;
        public final int mTtcIndex;
        public final int mResourceId;

        public FontFile(@NonNull String fileName, int weight, boolean italic,
                 @Nullable String variationSettings, int ttcIndex, int resourceId) {
            this.mFileName = fileName;
            this.mWeight = weight;
            this.mItalic = italic;
            this.mVariationSettings = variationSettings;
            this.mTtcIndex = ttcIndex;
            this.mResourceId = resourceId;
        }

        public boolean isItalic() {
            return mItalic;
        }

        public int getTtcIndex() {
            return mTtcIndex;
        }

        @NonNull
        public String getPath() {
            return mFileName;
        }

        /**
         * Returns the font variation settings.
         */
        @Nullable
        public String getVariationSettings() {
            return mVariationSettings;
        }

        /**
         * Returns the resource id of this font file.
         */
        public int getResourceId() {
            return mResourceId;
        }

        /**
         * Returns the font weight value.
         */
        public int getWeight() {
            return mWeight;
        }
    }

    /**
     * Result for a provider-backed family: the FontRequest plus the fetch strategy, timeout in
     * milliseconds and optional system font family name read from the font-family attributes.
     */
    public static final class ProviderFontFamily implements FontFamilyResult {
        @NonNull public final FontRequest mRequest;
        public final int mStrategy;
        public final int mTimeoutMs;
        @Nullable
        public final String mSystemFontFamilyName;

        public ProviderFontFamily(@NonNull FontRequest request, int strategy,
                                  int timeoutMs, @Nullable String systemFontFamilyName) {
            mRequest = request;
            mStrategy = strategy;
            mTimeoutMs = timeoutMs;
            mSystemFontFamilyName = systemFontFamilyName;
        }

        @Nullable
        public String getSystemFontFamily() { return mSystemFontFamilyName; }

        public int getFetchStrategy() {
            return mStrategy;
        }
        public int getTimeoutMs() {
            return mTimeoutMs;
        }
        @NonNull
        public FontRequest getProvider() {
            return mRequest;
        }

    }
}
