/*
 * A Retrofit converter factory that handles only SuggestionResult; for any other type it returns
 * null, so Retrofit moves on to the next factory. Requests are serialized by Gson into a UTF-8
 * JSON body. Responses are read as a string and have hex entities and percent escapes decoded.
 * Suggestions are then gathered first from data="..."/> attributes and then from a fixed JSON
 * path, all into one list. One Gson instance, checked non-null at construction, is handed to every
 * converter.
 */
package com.solvatec.ads;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class SuggestionConverterFactory extends Converter.Factory {

    public final Gson gson;

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter;
        // The match is on the raw type only: SuggestionResult matches, while
        // List<SuggestionResult> has raw type List and gets null.
        TypeToken typeToken = TypeToken.get(type);
        if (typeToken.getRawType() == SuggestionResult.class) {
            adapter = gson.getAdapter(typeToken);
        } else {
            return null;
        }
        @SuppressWarnings("unchecked") // Type must be of T for the call below because the typeToken Type matches.
                TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>) adapter;
        return new RequestBodyConverter<>(gson, typeAdapter);
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter;
        TypeToken typeToken = TypeToken.get(type);
        if (typeToken.getRawType() == SuggestionResult.class) {
            adapter = gson.getAdapter(typeToken);
        } else {
            return null;
        }
        @SuppressWarnings("unchecked") // Type must be of T for the call below because the typeToken Type matches.
                TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>) adapter;
        return new SuggestionResponseConverter<>(gson, typeAdapter);
    }

    /**
     * A non-static inner class, so each instance holds a reference to its creating factory.
     */
    public class SuggestionResponseConverter<T> implements Converter<ResponseBody, T> {

        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public SuggestionResponseConverter(Gson gson, TypeAdapter<T> typeAdapter) {
            this.gson = gson;
            this.adapter = typeAdapter;
        }

        @Override
        public T convert(ResponseBody responseBody) throws IOException {
            // Reads the whole body into memory; an OkHttp body can be consumed only once.
            String json = responseBody.string();
            // Turns hex entities into %u escapes, e.g. "&#x4e2d;" becomes "%u4e2d"; the replace
            // also drops every ';' in the body, including ones outside entities.
            if (json.contains("&#x")) {
                // 解码Unicode编码容错处理
                json = json.replace("&#x", "%u").replace(";", "");

                // Decoding never lengthens the text, because %uXXXX (6 chars) and %XX (3 chars)
                // each become one char, so the input length is enough capacity.
                StringBuffer buffer = new StringBuffer();
                buffer.ensureCapacity(json.length());

                int pos = 0;
                while (pos < json.length()) {
                    // t equals pos exactly when the current char is '%'; otherwise the loop copies
                    // up to the next '%', or to the end.
                    int t = json.indexOf("%", pos);
                    if (t == pos) {
                        // A '%' that is not followed by valid hex, or sits too near the end, is
                        // kept as text.
                        try {
                            if (json.charAt(pos + 1) == 'u') {
                                // For "%u4e2d", the 4 hex digits parse to 0x4E2D, which is
                                // appended as one char, and the scan moves past all 6 characters.
                                buffer.append((char) Integer.parseInt(json.substring(pos + 2, pos + 6), 16));
                                pos += 6;
                            } else {
                                // Any other '%' is read as two hex digits, so a literal "%41"
                                // becomes 'A' and "%20" becomes a space.
                                buffer.append((char) Integer.parseInt(json.substring(pos + 1, pos + 3), 16));
                                pos += 3;
                            }
                        } catch (NumberFormatException | IndexOutOfBoundsException e) {
                            buffer.append('%');
                            pos++;
                        }
                    } else if (t == -1) {
                        // No '%' remains, so the rest is copied and pos is set to the end to leave
                        // the loop.
                        buffer.append(json.substring(pos));
                        pos = json.length();
                    } else {
                        // Stops just before the '%', so the next pass takes the t == pos branch.
                        buffer.append(json.substring(pos, t));
                        pos = t;
                    }
                }
                json = buffer.toString();
            }


            //提取 data="..."/> 属性中的建议词
            Pattern pLevel1 = Pattern.compile("data=\"(.+?)(\"/>)");
            // The lazy group stops at the first closing "/> after each data=", so data="abc"/>
            // yields abc.
            Matcher mLevel1 = pLevel1.matcher(json);

            SuggestionResult suggestionResult = new SuggestionResult();
            List<String> strings = new ArrayList<>();
            // Attribute matches go into the list first, in document order, ahead of any JSON
            // suggestions.
            while (mLevel1.find()) {
                strings.add(mLevel1.group(1));
            }
            //解析 JSON 中的搜索建议，格式不符时忽略
            try {
                // A body that is not a JSON object throws here, leaving only the attribute
                // matches. A failure partway through the loop keeps the queries already added.
                JsonObject rootArr = new JsonParser().parse(json).getAsJsonObject();
                JsonArray contents = rootArr.getAsJsonArray("contents");

                // The path read is contents[0].searchSuggestionsSectionRenderer.contents, then for
                // each item searchSuggestionRenderer.navigationEndpoint.searchEndpoint.query.
                JsonArray dataArr = contents.get(0).getAsJsonObject().getAsJsonObject("searchSuggestionsSectionRenderer").getAsJsonArray("contents");
                for (JsonElement jsonElement : dataArr) {
                    JsonObject item = jsonElement.getAsJsonObject().getAsJsonObject("searchSuggestionRenderer");
                    String str = item.getAsJsonObject("navigationEndpoint").getAsJsonObject("searchEndpoint").get("query").getAsString();
                    strings.add(str);
                }
            } catch (Exception e) {
            }
            suggestionResult.setData(strings);
            // The unchecked cast holds only because this converter is created solely when the raw
            // type is SuggestionResult.
            return (T) suggestionResult;
        }
    }

    public SuggestionConverterFactory(Gson gson) {
        // A null gson fails immediately with a NullPointerException carrying the message "gson ==
        // null".
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static SuggestionConverterFactory createDefault() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static SuggestionConverterFactory create(Gson gson) {
        return new SuggestionConverterFactory(gson);
    }

    public static class RequestBodyConverter<T> implements Converter<T, RequestBody> {
        public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
        public static final Charset UTF8 = Charset.forName("UTF-8");

        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public RequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // Writes go through a UTF-8 writer into the okio buffer's output stream.
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the writer's pending chars into the buffer; read before that, the
            // byte string could miss the tail of the JSON.
            jsonWriter.close();
            // Drains the buffer into an immutable byte string, which becomes the body sent with
            // MEDIA_TYPE.
            ByteString content = buffer.readByteString();
            return RequestBody.create(MEDIA_TYPE, content);
        }
    }
}
