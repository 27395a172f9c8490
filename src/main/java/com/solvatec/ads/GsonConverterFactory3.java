/*
 * Supplies Retrofit with converters for FormResult only; any other type gets null, so Retrofit
 * moves on to the next registered factory. Outgoing FormResult values are serialized by the Gson
 * adapter into a UTF-8 JSON request body. Incoming bodies are read as text, parsed into a
 * JsonObject tree and walked by hand. convert finds the shelf list under the first tab,
 * parseContents builds one header per shelf and sends each item to one of three item parsers, and
 * these append TrackingInfo or SongInfo records to per-shelf lists. Non-empty lists are stored in
 * two header-keyed maps that are set on a fresh FormResult.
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Holds the one Gson instance that both converter kinds are built from; each converter gets the
 * adapter Gson resolves for the requested FormResult type.
 */
public class GsonConverterFactory3 extends Converter.Factory {
    public final Gson gson;

    public GsonConverterFactory3(Gson gson) {
        // Fails at once with a NullPointerException carrying "gson == null", so a factory never
        // exists without a Gson.
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    /**
     * Only a type whose raw class is exactly FormResult is claimed. A subclass, or any other type,
     * returns null, which makes Retrofit ask the next factory.
     */
    @Override
    @Nullable
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                              Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations,
                                                              Retrofit retrofit) {
        if (TypeToken.get(type).getRawType() == FormResult.class) {
            // The unchecked cast holds because the raw type was just matched to FormResult.
            @SuppressWarnings("unchecked")
            TypeAdapter<FormResult> adapter = (TypeAdapter<FormResult>) gson.getAdapter(TypeToken.get(type));
            // This converter is static, so it carries no reference to the factory beyond the Gson
            // and adapter passed in.
            return new FormResultRequestBodyConverter(gson, adapter);
        } else {
            return null;
        }
    }

    /**
     * Mirrors requestBodyConverter: FormResult response types get the hand-walking parser, and
     * every other type yields null so another factory handles it.
     */
    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        if (TypeToken.get(type).getRawType() == FormResult.class) {
            @SuppressWarnings("unchecked")
            TypeAdapter<FormResult> adapter = (TypeAdapter<FormResult>) gson.getAdapter(TypeToken.get(type));
            // FormResultResponseBodyConverter is a non-static inner class, so each instance is
            // bound to this factory instance.
            return new FormResultResponseBodyConverter(gson, adapter);
        } else {
            return null;
        }
    }

    /**
     * 返回该类的一份新实例，该实例使用默认Gson配置，等同于new GsonConverterFactory3(new Gson());
     */
    public static GsonConverterFactory3 create() {
        return create(new Gson());
    }

    /**
     * 返回该类的一份新实例，该实例使用相关配置，功能等同于new GsonConverterFactory3(gson);
     */
    public static GsonConverterFactory3 create(Gson gson) {
        // Passing null here reaches the constructor's requireNonNull and throws.
        return new GsonConverterFactory3(gson);
    }

    /**
     * ResponseBody转换器
     * @param <T>    叶子类
     */
    public class FormResultResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public FormResultResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        /**
         * Reads the whole body into one string, so the full response sits in memory before
         * parsing. Malformed JSON throws a Gson syntax exception, and a top-level value that is
         * not an object throws IllegalStateException from getAsJsonObject; neither is caught here.
         */
        @Override
        public T convert(ResponseBody value) throws IOException {
            // string() consumes and closes the body, so value cannot be read again after this
            // line.
            String response = value.string();
            // 解析后的聚合级
            FormResult formResult = new FormResult();
            JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
            // 聚合级字段：段落
            LinkedHashMap<ItemHeader, List<TrackingInfo>> trackingSection = new LinkedHashMap<>();
            // Track sections use a LinkedHashMap so shelves keep response order; singer sections
            // use a plain HashMap, so their iteration order is not tied to the response.
            HashMap<ItemHeader, List<SongInfo>> singerSection = new HashMap<>();
            // 1、检索段落并按照不同的解析方式对其做逻辑处理
            JsonObject contentsObj = jsonObject.getAsJsonObject("contents");
            // A response without contents or without singleColumnBrowseResultsRenderer skips all
            // parsing and yields a FormResult holding two empty maps.
            if (contentsObj != null && contentsObj.getAsJsonObject("singleColumnBrowseResultsRenderer") != null) {
                // Only the first tab is walked. If tabs is missing or empty, or any object on the
                // chain down to sectionListRenderer.contents is absent, the resulting
                // NullPointerException or IndexOutOfBoundsException escapes convert.
                JsonObject singleColumnBrowseResultsRendererObj = contentsObj.getAsJsonObject("singleColumnBrowseResultsRenderer");
                // 1.1 有contents对象才会解析
                JsonArray contentsJsonArr = singleColumnBrowseResultsRendererObj.getAsJsonArray("tabs").get(0).getAsJsonObject()
                        .getAsJsonObject("tabRenderer")
                        .getAsJsonObject("content")
                        .getAsJsonObject("sectionListRenderer")
                        .getAsJsonArray("contents");
                Iterator<JsonElement> iterator3 = contentsJsonArr.iterator();
                while (iterator3.hasNext()) {
                    // Each section entry is cast to JsonObject, so a non-object entry throws
                    // ClassCastException. Entries without musicCarouselShelfRenderer are skipped.
                    JsonObject elem = (JsonObject) iterator3.next();
                    JsonObject musicCarouselShelfRendererObj = elem.getAsJsonObject("musicCarouselShelfRenderer");
                    if (musicCarouselShelfRendererObj != null) {
                        // 解析每一个段落，收集段头和所属数据
                        parseContents(jsonObject, musicCarouselShelfRendererObj, formResult, singerSection, trackingSection);
                    }
                }
            }
            // 2、设置转换结果
            formResult.setTrackingSections(trackingSection);
            // Both maps are handed to the FormResult even when empty.
            formResult.setSingerSections(singerSection);
            // The unchecked cast to T holds because this converter is only created for FormResult
            // response types.
            return (T) formResult;
        }

        /**
         * 核心解析：解析每一个段落节点
         * musicTwoRowItemRenderer解析为曲目；musicResponsiveListItemRenderer在段头pageType为MUSIC_PAGE_TYPE_PLAYLIST时解析为曲目，否则解析为歌手
         * @param rootNode              原始数据样本
         * @param curNode               段节点
         * @param formResult            聚合级
         * @param singers               字段：段落
         * @param tracks                字段：段落
         */
        public final void parseContents(JsonObject rootNode, JsonObject curNode, FormResult formResult,
                                   Map<ItemHeader, List<SongInfo>> singers,
                                   Map<ItemHeader, List<TrackingInfo>> tracks) {
            // 取header下的musicCarouselShelfBasicHeaderRenderer作为段头
            JsonObject headerNode = curNode.getAsJsonObject("header");
            // One fresh ItemHeader per shelf. It becomes the map key for whichever list this shelf
            // fills, and its pageType decides how musicResponsiveListItemRenderer items are read.
            ItemHeader eachItemHeader = new ItemHeader();
            if (headerNode != null) {
                // Once header exists, musicCarouselShelfBasicHeaderRenderer, its title and a first
                // run are required. A missing one throws out of parseContents and so out of
                // convert.
                JsonObject musicCarouselShelfBasicHeaderRendererNode = headerNode.getAsJsonObject("musicCarouselShelfBasicHeaderRenderer");
                JsonObject titleObj = musicCarouselShelfBasicHeaderRendererNode.getAsJsonObject("title");
                JsonArray runsArr = titleObj.getAsJsonArray("runs");
                JsonObject first = runsArr.get(0).getAsJsonObject();
                // Only the first run supplies the title text and navigation data; later runs are
                // ignored.
                eachItemHeader.setTitle(first.get("text").getAsString());
                JsonObject navigationEndpointNode = first.getAsJsonObject("navigationEndpoint");
                if (navigationEndpointNode != null) {
                    // browseId is required once navigationEndpoint exists and is not guarded.
                    // params and pageType below are optional: each sits in its own try, so a
                    // missing one leaves only that header field unset.
                    eachItemHeader.setBrowseId(navigationEndpointNode.getAsJsonObject("browseEndpoint")
                            .get("browseId").getAsString());
                    try {
                        eachItemHeader.setParams(navigationEndpointNode.getAsJsonObject("browseEndpoint").get("params").getAsString());
                    } catch (Exception ex) {
                    }
                    try {
                        eachItemHeader.setPageType(navigationEndpointNode.getAsJsonObject("browseEndpoint")
                                .getAsJsonObject("browseEndpointContextSupportedConfigs")
                                .getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString());
                    } catch (Exception ex2) {
                    }
                }
            }
            // 尝试取title节点作为段头
            JsonObject curHeaderNode = curNode.getAsJsonObject("title");
            // A title node directly on the shelf is read after the header block. When both exist,
            // its title and browseId overwrite the header's, and params or pageType are
            // overwritten only when present here.
            if (curHeaderNode != null) {
                JsonArray curHeadJsonArr = curHeaderNode.getAsJsonArray("runs");
                JsonObject curHeadFirst = curHeadJsonArr.get(0).getAsJsonObject();
                eachItemHeader.setTitle(curHeadFirst.get("text").getAsString());
                JsonObject curHeadNavigationEndpointNode = curHeadFirst.getAsJsonObject("navigationEndpoint");
                if (curHeadNavigationEndpointNode != null) {
                    eachItemHeader.setBrowseId(curHeadNavigationEndpointNode.getAsJsonObject("browseEndpoint").get("browseId").getAsString());
                    try {
                        eachItemHeader.setParams(curHeadNavigationEndpointNode.getAsJsonObject("browseEndpoint").get("params").getAsString());
                    } catch (Exception ex) {
                    }
                    try {
                        eachItemHeader.setPageType(curHeadNavigationEndpointNode.getAsJsonObject("browseEndpoint")
                                .getAsJsonObject("browseEndpointContextSupportedConfigs")
                                .getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString());
                    } catch (Exception ex2) {
                    }
                }
            }

            // 脱离段头头标部分，继续检索字段与数据
            JsonArray contentsJsonArr = curNode.getAsJsonArray("contents");
            // contents is required; a shelf without it throws a NullPointerException that escapes
            // convert.
            Iterator<JsonElement> iterator3 = contentsJsonArr.iterator();
            List<SongInfo> songs = new ArrayList<>();
            // Two lists per shelf: a shelf that mixes item kinds can fill both, and then the same
            // header keys an entry in each map.
            List<TrackingInfo> videosOrListCategory = new ArrayList<>();
            while (iterator3.hasNext()) {
                // A non-object item throws ClassCastException, which escapes convert.
                JsonObject elem2 = (JsonObject) iterator3.next();
                // 段落类型1
                JsonObject musicTwoRowItemRenderer = elem2.getAsJsonObject("musicTwoRowItemRenderer");
                // An item carrying both renderer keys is handled by both branches, so it can add
                // records through both parsers.
                if (musicTwoRowItemRenderer != null) {
                    parseMusicTwoRowItemRenderer(rootNode, musicTwoRowItemRenderer, videosOrListCategory);
                }
                // 段落类型2和段头字段
                JsonObject musicResponsiveListItemRenderer = elem2.getAsJsonObject("musicResponsiveListItemRenderer");
                if (musicResponsiveListItemRenderer != null) {
                    // The header pageType decides the reading. Exactly MUSIC_PAGE_TYPE_PLAYLIST
                    // reads the item as a track; any other value, an unset one included, reads it
                    // as a singer, and that parser may still reject it.
                    if (TextUtils.equals("MUSIC_PAGE_TYPE_PLAYLIST",
                            eachItemHeader.getPageType())) {
                        parseResponsiveListItemTrack(rootNode, musicResponsiveListItemRenderer, videosOrListCategory);
                    } else {
                        // Items are rejected silently, so a non-playlist shelf of non-artist items
                        // ends with an empty singer list.
                        parseMusicResponsiveListItemRenderer(rootNode, musicResponsiveListItemRenderer, songs);
                    }
                }
            }
            // Empty lists are not stored, so a shelf whose items were all rejected leaves no entry
            // in either map.
            if (videosOrListCategory.size() > 0) {
                tracks.put(eachItemHeader, videosOrListCategory);
            }
            if (songs.size() > 0) {
                singers.put(eachItemHeader, songs);
            }
        }

        /**
         * 解析musicResponsiveListItemRenderer节点为一条歌手信息，仅接受MUSIC_PAGE_TYPE_ARTIST与MUSIC_PAGE_TYPE_USER_CHANNEL
         * @param rootNode    根节点
         * @param musicResponsiveListItemRendererNode
         * @param songInfos   解析结果集
         */
        public final void parseMusicResponsiveListItemRenderer(JsonObject rootNode, JsonObject musicResponsiveListItemRendererNode, List<SongInfo> songInfos) {
            // Null input adds nothing.
            if (musicResponsiveListItemRendererNode == null) {
                return;
            }
            SongInfo singer = new SongInfo();
            // The default singer URL is set up front and is not replaced anywhere in this method,
            // so every accepted singer carries it.
            singer.setUrl(ResourceSource.DEFAULT_SINGER_URL);
            // Any failure in this block drops the item: a missing navigationEndpoint,
            // browseEndpoint, browseId, config chain or first flex column run all return before
            // anything is added.
            try {
                JsonObject navigationEndpointNode = musicResponsiveListItemRendererNode.getAsJsonObject("navigationEndpoint");
                singer.setSingerId(navigationEndpointNode.getAsJsonObject("browseEndpoint").get("browseId").getAsString());
                // 关注类型：MUSIC_PAGE_TYPE_USER_CHANNEL 和 MUSIC_PAGE_TYPE_ARTIST
                String pageType0 =
                        navigationEndpointNode.getAsJsonObject("browseEndpoint")
                                .getAsJsonObject("browseEndpointContextSupportedConfigs")
                                .getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                // Only artist and user-channel page types are accepted, and the page type string
                // is stored as album. Any other pageType returns here and adds nothing.
                if (TextUtils.equals(pageType0, "MUSIC_PAGE_TYPE_ARTIST") || TextUtils.equals(pageType0, "MUSIC_PAGE_TYPE_USER_CHANNEL")) {
                    singer.setAlbum(pageType0);
                    JsonArray flexColumnsArr = musicResponsiveListItemRendererNode.getAsJsonArray("flexColumns");
                    // The name comes from the first run of the first flex column.
                    JsonObject flexColumnHead = flexColumnsArr.get(0).getAsJsonObject().getAsJsonObject("musicResponsiveListItemFlexColumnRenderer");
                    JsonObject textObj = flexColumnHead.getAsJsonObject("text");
                    JsonArray runsJsonArray = textObj.getAsJsonArray("runs");
                    JsonObject fistRun = runsJsonArray.get(0).getAsJsonObject();
                    singer.setName(fistRun.get("text").getAsString());
                } else {
                    return;
                }
            } catch (Exception ex) {
                return;
            }
            // The thumbnail is optional: a failure here leaves pic unset but still adds the
            // singer.
            try {
                JsonObject thumbnailRendererNode = musicResponsiveListItemRendererNode.getAsJsonObject("thumbnailRenderer");
                // thumbnailRenderer is preferred, with thumbnail as the fallback key.
                if (thumbnailRendererNode == null) {
                    thumbnailRendererNode = musicResponsiveListItemRendererNode.getAsJsonObject("thumbnail");
                }
                // 取thumbnails中的最后一项
                JsonArray thumbnailsArr = thumbnailRendererNode.getAsJsonObject("musicThumbnailRenderer")
                        .getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
                // With three thumbnails, index 3 - 1 = 2 is read. An empty array gives get(-1),
                // which throws and is swallowed, leaving pic unset.
                singer.setPic(thumbnailsArr.get(thumbnailsArr.size() - 1).getAsJsonObject().get("url").getAsString());
            } catch (Exception ex2) {
            }
            // Reached only for artist or user-channel items whose id and name were read.
            songInfos.add(singer);
        }

        /**
         * 解析musicResponsiveListItemRenderer节点为一条曲目信息
         * @param rootNode    根节点
         * @param musicResponsiveListItemRendererNode
         * @param trackingInfos   解析结果集
         */
        public final void parseResponsiveListItemTrack(JsonObject rootNode, JsonObject musicResponsiveListItemRendererNode, List<TrackingInfo> trackingInfos) {
            if (musicResponsiveListItemRendererNode == null) {
                return;
            }
            // Field mapping: description holds the playlist item's videoId, author the first flex
            // column's first run text, title, category and label the linked artist run, imageUrl
            // the first fixed column text, and link the thumbnail URL.
            TrackingInfo musicInfo = new TrackingInfo();
            try {
                // videoId and the first flex column text are required; a failure in either drops
                // the track before anything is added.
                musicInfo.setDescription(musicResponsiveListItemRendererNode.getAsJsonObject("playlistItemData")
                        .get("videoId").getAsString());
                JsonArray flexColumnsArr = musicResponsiveListItemRendererNode.getAsJsonArray("flexColumns");
                musicInfo.setAuthor(flexColumnsArr.get(0).getAsJsonObject()
                        .getAsJsonObject("musicResponsiveListItemFlexColumnRenderer").getAsJsonObject("text")
                        .getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString());
            } catch (Exception ex) {
                return;
            }
            // 从第二个flexColumn的runs中取艺人信息
            try {
                JsonArray runsJsonArr = musicResponsiveListItemRendererNode.getAsJsonArray("flexColumns").get(1).getAsJsonObject()
                        .getAsJsonObject("musicResponsiveListItemFlexColumnRenderer").getAsJsonObject("text")
                        .getAsJsonArray("runs");
                // Every run with navigationEndpoint overwrites title, but the loop stops at the
                // first artist or user-channel run, so that run wins. Without such a run, title
                // ends as the last linked run and category and label stay unset. A linked run
                // lacking the config chain throws and ends the loop, keeping what was set so far.
                Iterator<JsonElement> iterator1 = runsJsonArr.iterator();
                while (iterator1.hasNext()) {
                    JsonObject elem = (JsonObject) iterator1.next();
                    if (elem.has("navigationEndpoint")) {
                        String title = elem.get("text").getAsString();
                        String browseId = elem.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                        String pageType = elem.getAsJsonObject("navigationEndpoint")
                                .getAsJsonObject("browseEndpoint")
                                .getAsJsonObject("browseEndpointContextSupportedConfigs")
                                .getAsJsonObject("browseEndpointContextMusicConfig")
                                .get("pageType")
                                .getAsString();
                        musicInfo.setTitle(title);
                        if (TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_ARTIST") || TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_USER_CHANNEL")) {
                            musicInfo.setCategory(browseId);
                            musicInfo.setLabel(pageType);
                            break;
                        }
                    }
                }
            } catch (Exception ex) {
            }
            try {
                // Takes the first run text of the first fixed column if present; otherwise
                // imageUrl stays unset.
                musicInfo.setImageUrl(musicResponsiveListItemRendererNode.getAsJsonArray("fixedColumns").get(0).getAsJsonObject()
                        .getAsJsonObject("musicResponsiveListItemFixedColumnRenderer").getAsJsonObject("text")
                        .getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString());
            } catch (Exception ex) {
            }

            // Every track from this parser gets priority 1, the same value
            // parseMusicTwoRowItemRenderer sets.
            musicInfo.setPriority(1);
            try {
                JsonObject thumbnailRendererNode = musicResponsiveListItemRendererNode.getAsJsonObject("thumbnailRenderer");
                if (thumbnailRendererNode == null) {
                    thumbnailRendererNode = musicResponsiveListItemRendererNode.getAsJsonObject("thumbnail");
                }
                JsonArray thumbnailsArr = thumbnailRendererNode.getAsJsonObject("musicThumbnailRenderer")
                        .getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
                musicInfo.setLink(thumbnailsArr.get(thumbnailsArr.size() - 1).getAsJsonObject().get("url").getAsString());
            } catch (Exception ex2) {
                // When no thumbnail can be read, every "-" in THUMBNAIL_URL_TEMPLATE is replaced
                // with the videoId stored in description. That id was set above, because a missing
                // videoId returned earlier.
                musicInfo.setLink(ResourceSource.THUMBNAIL_URL_TEMPLATE.replace("-", musicInfo.getDescription()));
            }

            // Tracks reach the list even when the artist, imageUrl and thumbnail steps all failed.
            trackingInfos.add(musicInfo);
        }

        /**
         * 解析musicTwoRowItemRenderer节点为一条曲目信息
         * @param rootNode    根节点
         * @param musicTwoRowItemRendererNode
         * @param trackingInfos   解析结果集
         */
        public final void parseMusicTwoRowItemRenderer(JsonObject rootNode, JsonObject musicTwoRowItemRendererNode, List<TrackingInfo> trackingInfos) {
            // Unlike the other two parsers there is no null guard; parseContents only calls it
            // with a non-null node.
            TrackingInfo musicInfo = new TrackingInfo();
            try {
                JsonObject navigationEndpointNode = musicTwoRowItemRendererNode.getAsJsonObject("navigationEndpoint");
                // Here the videoId comes from navigationEndpoint.watchEndpoint rather than
                // playlistItemData. It and the first title run are required, and a failure drops
                // the item.
                musicInfo.setDescription(navigationEndpointNode.getAsJsonObject("watchEndpoint").get("videoId").getAsString());

                JsonObject titleNode = musicTwoRowItemRendererNode.getAsJsonObject("title");
                JsonArray titleRunsArr = titleNode.getAsJsonArray("runs");
                musicInfo.setAuthor(titleRunsArr.get(0).getAsJsonObject().get("text").getAsString());
            } catch (Exception ex) {
                return;
            }
            // 如果有遍历的内容则扩展
            try {
                JsonObject subTitleNode = musicTwoRowItemRendererNode.getAsJsonObject("subtitle");
                JsonArray runsJsonArr = subTitleNode.getAsJsonArray("runs");
                Iterator<JsonElement> iterator1 = runsJsonArr.iterator();
                // Same rule as the list-item track parser: title follows each linked subtitle run
                // until the first artist or user-channel run, which also sets category and label
                // and stops the loop. A missing subtitle leaves all three unset.
                while (iterator1.hasNext()) {
                    JsonObject elem = (JsonObject) iterator1.next();
                    if (elem.has("navigationEndpoint")) {
                        String title = elem.get("text").getAsString();
                        String browseId = elem.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                        String pageType = elem.getAsJsonObject("navigationEndpoint")
                                .getAsJsonObject("browseEndpoint")
                                .getAsJsonObject("browseEndpointContextSupportedConfigs")
                                .getAsJsonObject("browseEndpointContextMusicConfig")
                                .get("pageType")
                                .getAsString();
                        musicInfo.setTitle(title);
                        if (TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_ARTIST") || TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_USER_CHANNEL")) {
                            musicInfo.setCategory(browseId);
                            musicInfo.setLabel(pageType);
                            break;
                        }
                    }
                }
            } catch (Exception ex) {
            }

            musicInfo.setPriority(1);
            try {
                JsonObject thumbnailRendererNode = musicTwoRowItemRendererNode.getAsJsonObject("thumbnailRenderer");
                if (thumbnailRendererNode == null) {
                    thumbnailRendererNode = musicTwoRowItemRendererNode.getAsJsonObject("thumbnail");
                }
                JsonArray thumbnailsArr = thumbnailRendererNode.getAsJsonObject("musicThumbnailRenderer")
                        .getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
                // Takes the last thumbnail, as in the other parsers.
                musicInfo.setLink(thumbnailsArr.get(thumbnailsArr.size() - 1).getAsJsonObject().get("url").getAsString());
            } catch (Exception ex2) {
                // Falls back to the template with each "-" replaced by the videoId held in
                // description.
                musicInfo.setLink(ResourceSource.THUMBNAIL_URL_TEMPLATE.replace("-", musicInfo.getDescription()));
            }

            trackingInfos.add(musicInfo);
        }

    }

    /**
     * RequestBody转换器
     * @param <T>    叶子类
     */
    public static class FormResultRequestBodyConverter<T> implements Converter<T, RequestBody> {
        /**
         * MEDIA_TYPE declares UTF-8, matching the charset the writer below encodes with.
         */
        public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        public static final Charset UTF_8 = Charset.forName("UTF-8");
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public FormResultRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        /**
         * Serializes through the FormResult adapter, so Gson's normal field mapping applies,
         * unlike the hand-walking response side.
         */
        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // The writer encodes UTF-8 straight into an in-memory okio Buffer.
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter also closes and flushes the OutputStreamWriter; reading the
            // buffer before this would miss characters still held in the writer.
            jsonWriter.close();
            // readByteString drains the buffer into a ByteString that holds the finished JSON
            // bytes for the request body.
            ByteString content = buffer.readByteString();
            return RequestBody.create(MEDIA_TYPE, content);
        }
    }

}
