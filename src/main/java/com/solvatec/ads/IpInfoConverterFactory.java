/*
 * Plugs into Retrofit as a converter factory that only handles requests and responses whose raw
 * type is HtmlPage, returning null for every other type so Retrofit tries later factories. Request
 * bodies are written as UTF-8 JSON through the Gson adapter for the type. Response bodies are read
 * once as a string: a body starting with '{' is parsed as JSON by the adapter, and anything else
 * is scraped with regular expressions into a new HtmlPage. The response converter is an inner
 * class that reads the Gson of its enclosing factory, so it is created from a factory instance.
 */
package com.solvatec.ads;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class IpInfoConverterFactory extends Converter.Factory {

    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON
     * will use UTF-8.
     */
    public static IpInfoConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON will use UTF-8.
     */
    public static IpInfoConverterFactory create(Gson gson) {
        return new IpInfoConverterFactory(gson);
    }

    public final Gson gson;

    public IpInfoConverterFactory(Gson gson) {
        // Rejects null up front so both converters can rely on a non-null Gson.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Exact raw-type match: a subclass of HtmlPage, or a generic type such as List<HtmlPage>
        // whose raw type differs, falls through to the next factory.
        if (TypeToken.get(type).getRawType() != HtmlPage.class)
            return null;

        // The adapter is resolved from the full type, so any generic parameters are kept.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // Same exact raw-type check as for request bodies, so only HtmlPage responses reach the
        // scraping converter.
        if (TypeToken.get(type).getRawType() != HtmlPage.class)
            return null;

        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new IpInfoResponseConverter<>(gson, adapter);
    }

    public static Gson getGson(IpInfoConverterFactory factory) {
        return factory.gson;
    }

    public static class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

        public static final MediaType JSON_MEDIA_TYPE =
                MediaType.parse("application/json; charset=UTF-8");
        public static final Charset UTF_8 = Charset.forName("UTF-8");
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // The OutputStreamWriter encodes the JSON as UTF-8 into the in-memory okio Buffer;
            // closing the JsonWriter flushes that writer, which has to happen before the bytes are
            // read out.
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            jsonWriter.close();
            // readByteString drains the buffer, so the request body keeps its own copy of the
            // bytes.
            ByteString byteString = buffer.readByteString();
            return RequestBody.create(JSON_MEDIA_TYPE, byteString);
        }
    }

    public class IpInfoResponseConverter<T> implements Converter<ResponseBody, T> {
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public IpInfoResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            T IpInfo;
            // ResponseBody.string() consumes the whole body, so both the JSON and the HTML paths
            // work from this one string.
            String responseStr = value.string();
            // A fresh HtmlPage is created up front as the HTML result; on the JSON path it is
            // discarded.
            IpInfo = (T) new HtmlPage();
            // Only a body whose very first character is '{' is treated as JSON; leading whitespace
            // or a JSON array sends it down the HTML path.
            if (responseStr.startsWith("{")) {
                Reader reader = toReader(responseStr);
                // The reader comes from the enclosing factory's Gson.
                JsonReader jsonReader = getGson(IpInfoConverterFactory.this).newJsonReader(reader);
                try {
                    return adapter.read(jsonReader);
                } finally {
                    // The finally block closes both readers even when the adapter throws, and the
                    // adapter's exception still propagates to the caller.
                    reader.close();
                    jsonReader.close();
                }
            }

            // Otherwise the body is an HTML page; scrape the fields from it
            Pattern ipRegion = Pattern.compile("<div\\s*class\\s*=\\s*\"inner\">([\\s\\S]+?)</div>");
            // Three nested scans: each div with class inner, then each p with class information
            // inside it, then each pair of spans whose first ends in a colon, giving a title and a
            // value. Example: <span>City:</span> <span>Paris</span> calls setCity with Paris. The
            // lazy groups stop at the first closing tag, so a nested div cuts its region short.
            Matcher ipRegionMatch = ipRegion.matcher(responseStr);
            while (ipRegionMatch.find()) {
                String inner = ipRegionMatch.group(1);
                Pattern infoPatten = Pattern.compile("<p\\s*class\\s*=\\s*\"information\">([\\s\\S]+?)</p>");
                Matcher infoMatcher = infoPatten.matcher(inner);
                while (infoMatcher.find()) {
                    String information = infoMatcher.group(1);
                    Pattern spanPattern = Pattern.compile("<span>(.+?):</span>\\s*<span>([\\s\\S]+?)</span>");
                    Matcher spanMatcher = spanPattern.matcher(information);
                    while (spanMatcher.find()) {
                        try {
                            String title = spanMatcher.group(1);
                            String value2 = spanMatcher.group(2);
                            // Titles asn, isp, city and country match ignoring case; any other
                            // title whose lower-case form contains region, such as State/Region,
                            // sets the region, and the rest are skipped. A later pair with the
                            // same title overwrites an earlier one.
                            if (title.equalsIgnoreCase("asn")) {
                                ((HtmlPage) IpInfo).setAsn(value2);
                            } else if (title.equalsIgnoreCase("isp")) {
                                ((HtmlPage) IpInfo).setIsp(value2);
                            } else if (title.equalsIgnoreCase("city")) {
                                ((HtmlPage) IpInfo).setCity(value2);
                            } else if (title.equalsIgnoreCase("country")) {
                                ((HtmlPage) IpInfo).setCountry(value2);
                            } else {
                                if (title.toLowerCase().contains("region")) {
                                    ((HtmlPage) IpInfo).setRegion(value2);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                }
            }

            // The IP is taken from the first matching results-page link that ends in a dotted
            // four-part number; only the digits and dots are captured.
            Pattern ipPatten = Pattern.compile("https://whatismyipaddress.com/ip/(\\d+\\.\\d+\\.\\d+\\.\\d+)");
            Matcher ipMatcher = ipPatten.matcher(responseStr);
            if (ipMatcher.find()) {
                ((HtmlPage) IpInfo).setIp(ipMatcher.group(1));
            }

            // The structured-data fallback runs only when the link scan set no IP;
            // TextUtils.isEmpty treats both null and empty as missing.
            if (TextUtils.isEmpty(((HtmlPage) IpInfo).getIp())) {
                Pattern p = Pattern.compile("<script\\s*type\\s*=\\s*'application/ld\\+json'>\\s*(\\{[\\s\\S]+?\\})\\s*</script>");
                Matcher m = p.matcher(responseStr);
                // Each ld+json script block is parsed in turn, so a later block overwrites fields
                // set by an earlier one; a block that lacks an expected key stops at that key, the
                // exception is caught, and the fields already set stay.
                while (m.find()) {
                    String info = m.group(1);
                    try {
                    JsonParser parser = new JsonParser();
                    JsonElement element = parser.parse(info);
                    JsonObject jsonObject = element.getAsJsonObject();
                    ((HtmlPage) IpInfo).setIp(jsonObject.get("name").getAsString());
                    String region = jsonObject.getAsJsonObject("contentLocation").getAsJsonObject("address").get("addressRegion").getAsString();
                    ((HtmlPage) IpInfo).setRegion(region);
                    // When addressRegion holds a comma, the text before the first comma becomes
                    // the city, e.g. Austin, Texas gives city Austin while the region keeps the
                    // full string.
                    if (region.contains(",")){
                        ((HtmlPage) IpInfo).setCity(region.split(",")[0]);
                    }
                    JsonArray jsonArray = jsonObject.getAsJsonArray("variableMeasured");
                    Iterator iterator = jsonArray.iterator();
                    // The variableMeasured strings are joined with no separator, so ["a","b"]
                    // becomes ab.
                    StringBuffer stringBuffer = new StringBuffer();
                    while (iterator.hasNext()) {
                        JsonElement jsonElement = (JsonElement) iterator.next();
                        String j = jsonElement.getAsString();
                        stringBuffer.append(j);
                    }
                    ((HtmlPage) IpInfo).setLocation(stringBuffer.toString());
                    String country = jsonObject.getAsJsonObject("contentLocation").getAsJsonObject("address").get("addressCountry").getAsString();
                    ((HtmlPage) IpInfo).setCountry(country);
                    } catch (Exception e) {

                    }
                }

                // Runs only inside the fallback branch; if several ASN type headings match, the
                // last one wins.
                Pattern asnType = Pattern.compile("<h6\\s*class\\s*=\\s*\"uppercase-small-title\">ASN type</h6>\\s*<span>([\\s\\S]*?)</span>");
                Matcher asnTypeMatch = asnType.matcher(responseStr);
                while (asnTypeMatch.find()) {
                    ((HtmlPage) IpInfo).setAsnType(asnTypeMatch.group(1));
                }
            }

            // On the HTML path the result is never null, but any or all of its fields may be unset
            // when nothing matched.
            return IpInfo;
        }

        /**
         * Wraps the string for the JsonReader; closing it releases no outside resource.
         */
        public final Reader toReader(String json) {
            Reader reader = new StringReader(json);
            return reader;
        }

    }

}
