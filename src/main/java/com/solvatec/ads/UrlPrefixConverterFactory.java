/*
 * Plugs into Retrofit as a converter factory that only handles CoverResponse, returning null for
 * every other raw type. Request bodies are serialized to UTF-8 JSON with the Gson adapter for the
 * type, while response bodies are not parsed as JSON: the body text is scanned for a script
 * assignment to coreUrlPrefix and the extracted value is stored on a new CoverResponse. The
 * response converter is an inner class, so it is created through a factory instance.
 */
package com.solvatec.ads;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class UrlPrefixConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON
     * will use UTF-8.
     */
    public static UrlPrefixConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON will use UTF-8.
     */
    public static UrlPrefixConverterFactory create(Gson gson) {
        return new UrlPrefixConverterFactory(gson);
    }

    public final Gson gson;


    public UrlPrefixConverterFactory(Gson gson) {
        // Fails fast on null so the request converter always gets a usable Gson.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only an exact raw-type match with CoverResponse is handled; anything else is left to
        // later factories.
        if (TypeToken.get(type).getRawType() != CoverResponse.class)
            return null;
        // The adapter is resolved from the full type, keeping any generic parameters.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new UrlRequestBodyConverter<>(gson, adapter);
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (TypeToken.get(type).getRawType() != CoverResponse.class)
            return null;
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new UrlPrefixResponseConverter<>(gson, adapter);
    }

    public static class UrlRequestBodyConverter<T> implements Converter<T, RequestBody> {

        public static final MediaType JSON_MEDIA_TYPE =
                MediaType.parse("application/json; charset=UTF-8");
        public static final Charset UTF_8 = Charset.forName("UTF-8");
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public UrlRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // The OutputStreamWriter encodes into the in-memory okio Buffer as UTF-8.
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter flushes the writer into the buffer, which has to happen
            // before readByteString drains it.
            jsonWriter.close();
            ByteString byteString = buffer.readByteString();
            return RequestBody.create(JSON_MEDIA_TYPE, byteString);
        }
    }


    public class UrlPrefixResponseConverter<T> implements Converter<ResponseBody, T> {
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public UrlPrefixResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            T CoverResponse;
            // string() consumes the whole body, so both pattern attempts below scan this one
            // string.
            String responseStr = value.string();
            // The first pattern expects a quoted literal, a plus sign and a double-quoted literal;
            // groups 2 and 4 are the two literal bodies, so var coreUrlPrefix = 'ab' + "cd" gives
            // the prefix abcd. The opening and closing quote groups are independent, so a single
            // quote may close on a double quote.
            Pattern pattern = Pattern.compile("var coreUrlPrefix\\s*=\\s*(\"|')(.+?)(\"|')\\s*\\+\\s*\"(.+?)\"");
            // The result is created before matching, so a body with no match still returns a
            // non-null CoverResponse whose prefix was never set.
            CoverResponse = (T) new CoverResponse(null);
            Matcher matcherr = pattern.matcher(responseStr);
            // Only the first assignment in the body is used.
            if (matcherr.find()) {
                try {
                    ((CoverResponse) CoverResponse).setUrlPrefix(matcherr.group(2) + matcherr.group(4));
                } catch (Exception e) {

                }

            } else {
                // Fall back to a prefix without a concatenated suffix
                pattern = Pattern.compile("var coreUrlPrefix\\s*=\\s*(\"|')(.+?)(\"|')");
                // The fallback keeps the quoted value alone; the lazy group stops at the first
                // quote of either kind, so 'ab"c' yields ab.
                matcherr = pattern.matcher(responseStr);
                if (matcherr.find()) {
                    try {
                        ((CoverResponse) CoverResponse).setUrlPrefix(matcherr.group(2));
                    } catch (Exception E) {

                    }
                }
            }
            // The same object is returned whether or not a prefix was found, so an unset prefix is
            // the only sign of a miss.
            return CoverResponse;
        }
    }
}
