/*
 * Plugs into Retrofit to convert SearchResult values only, for any other type both factory methods
 * return null. Requests are written as UTF-8 JSON through the Gson adapter. Responses are read as
 * text, cut down to the first regex group when ResponsePatterns matches, parsed as a JSON tree and
 * then walked by hand: music shelves, two-column item sections and continuation payloads all feed
 * one SearchResult and one AdInfo2 list. The parse methods mutate the result and list they are
 * given, so the continuation token ends up as the last one found, and the list is attached only at
 * the end of convert.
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

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * One instance serves both directions; its Gson is shared by every converter it creates.
 */
public class SearchResultConverterFactory extends Converter.Factory {
    public final Gson gson;

    /**
     * A null Gson fails here with a NullPointerException carrying the message "gson == null".
     */
    public SearchResultConverterFactory(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    /**
     * Uses a Gson with default settings.
     */
    public static SearchResultConverterFactory create() {
        return create(new Gson());
    }

    public static SearchResultConverterFactory create(Gson gson) {
        return new SearchResultConverterFactory(gson);
    }

    /**
     * Retrofit treats a null return as "not handled" and asks the next factory.
     */
    @Override
    @Nullable
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // Compares the raw class exactly, so the generic parameters are ignored and subclasses of
        // SearchResult are not matched.
        Class<?> cls = TypeToken.get(type).getRawType();
        if (cls != SearchResult.class) return null;

        // The adapter is looked up for the full type, not only the raw class.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Same exact raw-class check as the request side, so convert below can cast its result to
        // T.
        Class<?> cls = TypeToken.get(type).getRawType();
        if (cls != SearchResult.class) return null;

        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new SearchResultBodyConverter<>(gson, adapter);
    }

    public static class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        /**
         * Sent as the content type of every request body built here.
         */
        public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        public static final Charset UTF_8 = Charset.forName("UTF-8");

        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        /**
         * Builds the body in memory: the value is serialized into an okio Buffer and then copied
         * out as a ByteString.
         */
        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the JsonWriter and the OutputStreamWriter beneath it; without this,
            // characters still buffered in the writer would be missing from the bytes read next.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }

    /**
     * Declared as an inner class, so each instance keeps a reference to the factory that made it.
     */
    public class SearchResultBodyConverter<T> implements Converter<ResponseBody, T> {

        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public SearchResultBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        /**
         * Reads one music shelf: its continuation token, then one AdInfo2 per usable list item
         * appended to adInfo in document order. A null shelf does nothing.
         */
        public final void parseMusicShelf(@Nullable JsonObject shelf, SearchResult result, List<AdInfo2> adInfo) {
            if (null == shelf) return;
            try {
                // The token is taken from the first continuations entry; when any part of the path
                // is missing the exception is swallowed and the token already in result stays as
                // it was.
                JsonArray continuations = shelf.getAsJsonArray("continuations");
                result.setContinuationToken(
                        continuations.get(0).getAsJsonObject().getAsJsonObject("nextContinuationData").get("continuation").getAsString());
            } catch (Exception ignored) {
            }

            // A shelf without a contents array makes the loop throw NullPointerException to the
            // caller.
            JsonArray contents = shelf.getAsJsonArray("contents");
            for (JsonElement element : contents) {
                // Each entry must be a JSON object, otherwise the cast throws out of the method.
                JsonObject c = (JsonObject) element;
                JsonObject item = c.getAsJsonObject("musicResponsiveListItemRenderer");
                // Entries with other renderers are skipped.
                if (null == item) continue;
                try {
                    // A missing policy makes get return null and throw; the catch then keeps the
                    // item, so only an explicit grey-out value drops it.
                    String policy = item.get("musicItemRendererDisplayPolicy").getAsString();
                    if (TextUtils.equals(policy, "MUSIC_ITEM_RENDERER_DISPLAY_POLICY_GREY_OUT")) {
                        // skip grayed item
                        continue;
                    }
                } catch (Exception ignored) {
                }

                AdInfo2 info = new AdInfo2();
                // The browseId, page type and first run text of the first flex column are all
                // required; they are stored through setTitle, setCategory and setUrl. If one is
                // missing the method returns, and items already appended stay in adInfo.
                try {
                    String browseId = item.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                    String pageType = item.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint")
                            .getAsJsonObject("browseEndpointContextSupportedConfigs")
                            .getAsJsonObject("browseEndpointContextMusicConfig")
                            .get("pageType")
                            .getAsString();
                    String text = item.getAsJsonArray("flexColumns").get(0).getAsJsonObject()
                            .getAsJsonObject("musicResponsiveListItemFlexColumnRenderer")
                            .getAsJsonObject("text").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
                    info.setTitle(browseId);
                    info.setCategory(pageType);
                    info.setUrl(text);
                } catch (Exception e) {
                    // stop at the first item without a browse target or title
                    return;
                }

                try {
                    // The second flex column is optional; if it is absent, subtitle, appName and
                    // imageUrl stay unset and the item is still added.
                    JsonArray runs = item.getAsJsonArray("flexColumns").get(1).getAsJsonObject()
                            .getAsJsonObject("musicResponsiveListItemFlexColumnRenderer")
                            .getAsJsonObject("text").getAsJsonArray("runs");
                    for (JsonElement r : runs) {
                        JsonObject run = r.getAsJsonObject();
                        // Only the first run carrying a navigationEndpoint is used. Its text,
                        // browseId and page type are all read before any setter runs, so a partial
                        // run sets none of them.
                        if (run.has("navigationEndpoint")) {
                            String text = run.get("text").getAsString();
                            String id =
                                    run.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                            String type =
                                    run.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint")
                                            .getAsJsonObject(
                                                    "browseEndpointContextSupportedConfigs")
                                            .getAsJsonObject("browseEndpointContextMusicConfig")
                                            .get("pageType")
                                            .getAsString();

                            info.setSubtitle(text);
                            info.setAppName(id);
                            info.setImageUrl(type);
                            break;
                        }
                    }

                } catch (Exception ignored) {
                }

                try {
                    // Prefers thumbnailRenderer and falls back to thumbnail; either way it must
                    // contain musicThumbnailRenderer.
                    JsonObject jsonObject = item.getAsJsonObject("thumbnailRenderer");
                    if (null == jsonObject) jsonObject = item.getAsJsonObject("thumbnail");
                    JsonArray jsonArray = jsonObject
                            .getAsJsonObject("musicThumbnailRenderer")
                            .getAsJsonObject("thumbnail")
                            .getAsJsonArray("thumbnails");
                    // Takes the last thumbnail in the array: with three entries, size() - 1 gives
                    // index 2. An empty array gives index -1, which throws, and clickUrl is left
                    // unset.
                    JsonObject thumbnail = jsonArray.get(jsonArray.size() - 1).getAsJsonObject();
                    info.setClickUrl(thumbnail.get("url").getAsString());
                } catch (Exception e) {
                    // ignore
                }
                // Reached for every item that passed the required fields, whether or not the
                // optional parts were found.
                adInfo.add(info);
            }
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // Reads the whole body as one string, which consumes the response body.
            String responseStr = value.string();
            Matcher matcher = ResponsePatterns.RESPONSE_PATTERN.matcher(responseStr);
            // When the pattern matches, only its first group is parsed; otherwise the full text
            // must itself be a JSON object.
            if (matcher.find()) {
                String sub = matcher.group(1);
                responseStr = sub;
            }
            JsonParser parser = new JsonParser();
            // Text that is not valid JSON, or JSON that is not an object, throws out of convert.
            JsonObject response = parser.parse(responseStr).getAsJsonObject();
            SearchResult searchResult = new SearchResult();
            List<AdInfo2> adInfo = new ArrayList<>();

            // The two search layouts are tried one after the other, each in its own try, so a
            // failure in one does not stop the other. An exception inside a section does end the
            // remaining sections of that layout.
            JsonObject contents = response.getAsJsonObject("contents");
            if (null != contents) {
                try {
                    // Only the first tab is read.
                    JsonArray sections =
                            contents.getAsJsonObject("tabbedSearchResultsRenderer").getAsJsonArray("tabs").get(0).getAsJsonObject()
                                    .getAsJsonObject("tabRenderer").getAsJsonObject("content").getAsJsonObject("sectionListRenderer")
                                    .getAsJsonArray("contents");
                    for (JsonElement section : sections) {
                        // Sections with no musicShelfRenderer give null, which parseMusicShelf
                        // ignores.
                        JsonObject musicShelfRenderer = section.getAsJsonObject().getAsJsonObject("musicShelfRenderer");
                        parseMusicShelf(musicShelfRenderer, searchResult, adInfo);
                    }
                } catch (Exception ignored) {
                }

                try {
                    // Each section of the two-column layout is handed whole to parseItemSection,
                    // which looks inside it for both renderer kinds.
                    JsonArray sections =
                            contents.getAsJsonObject("twoColumnSearchResultsRenderer").getAsJsonObject("primaryContents")
                                    .getAsJsonObject("sectionListRenderer")
                                    .getAsJsonArray("contents");
                    for (JsonElement section : sections) {
                        JsonObject itemSection = section.getAsJsonObject();
                        parseItemSection(itemSection, searchResult, adInfo);
                    }
                } catch (Exception ignored) {
                }
            }

            JsonObject continuationContents = response.getAsJsonObject("continuationContents");
            if (null != continuationContents) {
                // This call is not inside a try, so an exception from a continuation shelf without
                // contents leaves convert.
                JsonObject musicShelfContinuation = continuationContents.getAsJsonObject("musicShelfContinuation");
                parseMusicShelf(musicShelfContinuation, searchResult, adInfo);
            }

            // Handles appended continuation items. A command without appendContinuationItemsAction
            // throws, and the catch then skips it and every later command.
            JsonArray responseContents = response.getAsJsonArray("onResponseReceivedCommands");
            if (null != responseContents) {
                try {
                    for (JsonElement c : responseContents) {
                        JsonObject continuation = c.getAsJsonObject();
                        JsonArray sections = continuation
                                .getAsJsonObject("appendContinuationItemsAction")
                                .getAsJsonArray("continuationItems");
                        for (JsonElement section : sections) {
                            // A continuation item that is not a JSON object throws on this cast,
                            // which the surrounding catch absorbs.
                            parseItemSection((JsonObject) section, searchResult, adInfo);
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            // The list is attached even when it is empty; its order follows the code above: tabbed
            // shelves, two-column sections, continuation shelf, then appended commands.
            searchResult.setResults(adInfo);
            // Safe to cast only because the factory builds this converter when the raw type is
            // SearchResult.
            return (T) searchResult;
        }

        /**
         * Reads one section object that may hold a continuationItemRenderer, an
         * itemSectionRenderer, or both. The token is read first, so it is recorded even when the
         * section has no items.
         */
        public final void parseItemSection(JsonObject itemSection, SearchResult searchResult, List<AdInfo2> adInfo) {
            if (null == itemSection) return;
            JsonObject itemSectionRenderer = itemSection.getAsJsonObject("itemSectionRenderer");
            JsonObject continuationItemRenderer = itemSection.getAsJsonObject("continuationItemRenderer");

            try {
                // Without a continuationItemRenderer the call on null throws; the catch leaves the
                // current token in place.
                String token = continuationItemRenderer.getAsJsonObject("continuationEndpoint")
                        .getAsJsonObject("continuationCommand")
                        .get("token").getAsString();
                searchResult.setContinuationToken(token);
            } catch (Exception ignored) {
            }

            // A section with only a continuation item ends here.
            if (null == itemSectionRenderer) return;
            JsonArray contents = itemSectionRenderer.getAsJsonArray("contents");
            for (JsonElement c : contents) {
                JsonObject item = (JsonObject) c;
                // Only playlist entries become results; any other renderer is skipped.
                JsonObject playlistRenderer = item.getAsJsonObject("playlistRenderer");
                if (null == playlistRenderer) continue;
                try {
                    String policy = playlistRenderer.get("musicItemRendererDisplayPolicy").getAsString();
                    // As in parseMusicShelf, only an explicit grey-out policy skips the entry; a
                    // missing policy is caught and the entry is kept.
                    if (TextUtils.equals(policy, "MUSIC_ITEM_RENDERER_DISPLAY_POLICY_GREY_OUT")) {
                        // skip grayed item
                        continue;
                    }
                } catch (Exception ignored) {
                }

                AdInfo2 info = new AdInfo2();
                try {
                    // The browseId comes from the first run of viewPlaylistText. The category is
                    // always the fixed playlist page type, and the simpleText title goes through
                    // setUrl. A missing browseId or title returns from the method and drops the
                    // remaining entries.
                    String browseId = playlistRenderer.getAsJsonObject("viewPlaylistText")
                            .getAsJsonArray("runs").get(0).getAsJsonObject()
                            .getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                    info.setTitle(browseId);
                    info.setCategory("YT_PAGE_TYPE_PLAYLIST");
                    String text = playlistRenderer.getAsJsonObject("title").get("simpleText").getAsString();
                    info.setUrl(text);
                } catch (Exception e) {
                    // stop at the first playlist without a browse target or title
                    return;
                }

                try {
                    // The first byline run with a navigationEndpoint supplies subtitle and
                    // appName; canonicalBaseUrl decides imageUrl.
                    JsonArray runs = playlistRenderer.getAsJsonObject("shortBylineText").getAsJsonArray("runs");
                    for (JsonElement r : runs) {
                        JsonObject run = r.getAsJsonObject();
                        if (run.has("navigationEndpoint")) {
                            String text = run.get("text").getAsString();
                            String id = run.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                            String canonicalBaseUrl =
                                    run.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").get("canonicalBaseUrl").getAsString();

                            info.setSubtitle(text);
                            info.setAppName(id);
                            // For example "/user/abc" gives the user page type, and any base URL
                            // without "/user/" gives the channel page type. A missing
                            // canonicalBaseUrl throws before any setter, so all three fields stay
                            // unset.
                            if (canonicalBaseUrl.contains("/user/")) {
                                info.setImageUrl("YT_PAGE_TYPE_USER");
                            } else {
                                info.setImageUrl("YT_PAGE_TYPE_CHANNEL");
                            }
                            break;
                        }
                    }

                } catch (Exception ignored) {
                }

                try {
                    JsonObject jsonObject = playlistRenderer.getAsJsonObject("thumbnailRenderer");
                    if (null == jsonObject) jsonObject = playlistRenderer.getAsJsonObject("thumbnail");
                    // Same choice as for music items: thumbnailRenderer first, then thumbnail, and
                    // the last entry of the array.
                    JsonArray jsonArray = jsonObject
                            .getAsJsonObject("playlistVideoThumbnailRenderer")
                            .getAsJsonObject("thumbnail")
                            .getAsJsonArray("thumbnails");
                    JsonObject thumbnail = jsonArray.get(jsonArray.size() - 1).getAsJsonObject();
                    info.setClickUrl(thumbnail.get("url").getAsString());
                } catch (Exception e) {
                    // ignore
                }

                try {
                    // Needs a plain integer string: "12" sets a count of 12, while "1,234" throws
                    // NumberFormatException and the count stays unset.
                    String count = playlistRenderer.get("videoCount").getAsString();
                    info.setCount(Integer.parseInt(count));
                } catch (Exception ignored) {
                }

                // Added once the browse target and title were found, whatever the optional lookups
                // gave.
                adInfo.add(info);

            }
        }
    }
}
