/*
 * A Retrofit converter factory that handles only the LyricInfo type and declines every other type,
 * so other factories can deal with those. Responses are not mapped field by field. The converter
 * walks a fixed JSON path to get a song id and name, and Base64-decodes a top-level lyric field.
 * Each step can fail without stopping the others. Requests are serialized with the Gson adapter
 * for the type and sent as UTF-8 JSON. The static create methods are the usual way to get an
 * instance, and by default they use a plain Gson.
 */
package com.solvatec.ads;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A converter for lyric request.
 */
public class GsonConverterFactory4 extends Converter.Factory {

    public final Gson gson;

    public GsonConverterFactory4(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    @Override
    @Nullable
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // Only LyricInfo is handled here
        if(TypeToken.get(type).getRawType()!= LyricInfo.class){
            return null;
        }
        // The adapter is looked up with the full generic type, so any type parameters are kept.
        // The raw-type check above means T is LyricInfo here.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // This cast is unchecked. It lets the wildcard adapter be passed to the converter's
        // generic constructor.
        return new GsonRequestBodyConverter<>(gson, (TypeAdapter<Object>) adapter);
    }

    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Only LyricInfo is handled here
        if(TypeToken.get(type).getRawType()!= LyricInfo.class){
            return null;
        }
        // The adapter is passed to the converter, but convert builds its result by walking the
        // JSON directly.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, (TypeAdapter<Object>)adapter);
    }

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static GsonConverterFactory4 create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory4 create(Gson gson) {
        return new GsonConverterFactory4(gson);
    }

    /**
     * An inner, non-static class, so each converter is tied to the factory instance that created
     * it.
     */
    public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // ResponseBody.string reads and closes the body, so the body cannot be read again.
            String text=value.string();
            LyricInfo lyricInfo=new LyricInfo();
            //解析字符
            JsonParser jsonParser=new JsonParser();
            // This line is outside both try blocks. Malformed text, or JSON that is not an object,
            // throws to the Retrofit caller instead of giving an empty LyricInfo.
            JsonObject result=jsonParser.parse(text).getAsJsonObject();
            // Expected path: data.song.list[0].songmid and songname. A missing key or an empty
            // list throws here, and the catch leaves id and name unset. For example, {"lyric":"…"}
            // alone gives a LyricInfo with only the lyric filled.
            try {
                JsonObject data = result.getAsJsonObject("data");
                JsonObject song = data.getAsJsonObject("song");
                JsonArray list = song.getAsJsonArray("list");
                String songmid=list.get(0).getAsJsonObject().get("songmid").getAsString();
                String songname=list.get(0).getAsJsonObject().get("songname").getAsString();
                lyricInfo.setId(songmid);
                lyricInfo.setName(songname);
            }catch (Exception e){}
            try{
                // This runs even if the song block failed, so a response with only a lyric still
                // gives a lyric. A missing key or invalid Base64 leaves the lyric unset. The
                // decoded bytes are turned into text with the platform default charset.
                String lyric=result.get("lyric").getAsString();
                lyricInfo.setLyric(new String(Base64.decode(lyric,Base64.DEFAULT)));
            }catch (Exception e){}
            // The cast does not check anything at run time. It holds because this converter is
            // only handed out when the target raw type is LyricInfo.
            return (T)lyricInfo;
        }
    }



    /**
     * Static, unlike the response converter, so it keeps no link to the factory.
     */
    public static class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        /**
         * Each request body is labelled as UTF-8 JSON, which matches the charset used by the
         * writer below.
         */
        public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        public static final Charset UTF_8 = Charset.forName("UTF-8");

        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // Characters pass through the UTF-8 writer into the okio buffer's output stream, so
            // the JSON never exists as an intermediate String.
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the writer's pending characters into the buffer. If the bytes were
            // read before this, they could be incomplete.
            jsonWriter.close();
            ByteString content = buffer.readByteString();
            return RequestBody.create(MEDIA_TYPE, content);
        }
    }

}
