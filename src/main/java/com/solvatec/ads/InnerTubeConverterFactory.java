/*
 * Turns InnerTube JSON replies into the app's result objects for Retrofit. responseBodyConverter
 * picks a parser by the declared return type, and read parses the body into one JsonObject and
 * closes it. Each parser then walks fixed key paths through at, text and array, which yield null
 * or an empty array when a step is absent. A reply missing whole sections therefore gives an empty
 * result rather than an error. Track and artist rows go to the shared items converter from
 * GsonConverterFactory3; videos, tiles and mood buttons are mapped here.
 */
package com.solvatec.ads;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter factory for the InnerTube replies that have no parser of their own:
 * MusicSearchResult (search), BrowseResult (a playlist's songs), SearchResultPage (artist search),
 * SingerDetail (artist page), BrowsePage and AlbumPage (browse). Tracks and artists are read with
 * GsonConverterFactory3's item parsers. Returns null for other types.
 */
public class InnerTubeConverterFactory extends Converter.Factory {
    public final Gson gson;
    /**
     * Here it is used only for its row parsers, never to convert a whole body. Being an inner
     * class, it needs an enclosing GsonConverterFactory3, which is created from the same Gson.
     */
    public final GsonConverterFactory3.FormResultResponseBodyConverter<FormResult> items;

    public InnerTubeConverterFactory(Gson gson) {
        // Fails fast with NullPointerException "gson == null" before the items converter is built.
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
        this.items = GsonConverterFactory3.create(gson).new FormResultResponseBodyConverter<>(gson, null);
    }

    public static InnerTubeConverterFactory create(Gson gson) {
        return new InnerTubeConverterFactory(gson);
    }

    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // getRawType drops generic arguments, and the == checks match exact classes only. A method
        // declared to return BrowseResult thus takes the BrowseResult branch rather than the
        // MusicSearchResult one. Both end in parseSearch with a fresh result object for each
        // response.
        Class<?> cls = TypeToken.get(type).getRawType();
        if (cls == MusicSearchResult.class) {
            return value -> parseSearch(read(value), new MusicSearchResult());
        }
        if (cls == BrowseResult.class) {
            return value -> parseSearch(read(value), new BrowseResult());
        }
        if (cls == SearchResultPage.class) {
            return value -> parseArtists(read(value), new SearchResultPage());
        }
        if (cls == SingerDetail.class) {
            return value -> parseSinger(read(value));
        }
        if (cls == BrowsePage.class) {
            return value -> parseBrowsePage(read(value));
        }
        if (cls == AlbumPage.class) {
            return value -> parseAlbumPage(read(value));
        }
        // Returning null lets Retrofit ask its next converter factory for this type.
        return null;
    }

    /**
     * Buffers the whole body as one string. The finally closes the body even when parsing fails. A
     * top level that is not a JSON object makes getAsJsonObject throw IllegalStateException, which
     * fails the call.
     */
    public static JsonObject read(ResponseBody value) throws IOException {
        try {
            return JsonParser.parseString(value.string()).getAsJsonObject();
        } finally {
            value.close();
        }
    }

    /**
     * Walks object keys (String) and array indexes (Integer); null when any step is missing.
     */
    @Nullable
    public static JsonElement at(@Nullable JsonElement node, Object... path) {
        // Each step checks the node kind first; a missing key, or an index at or past the array's
        // size, ends the walk with null. For example, at(root, "tabs", 0) on {"tabs":[]} returns
        // null because size 0 <= 0. A JSON null reached on the last step comes back as JsonNull
        // rather than null; text and array turn it into null and an empty array.
        for (Object step : path) {
            if (node == null || node.isJsonNull()) {
                return null;
            }
            if (step instanceof Integer) {
                if (!node.isJsonArray() || node.getAsJsonArray().size() <= (Integer) step) {
                    return null;
                }
                node = node.getAsJsonArray().get((Integer) step);
            } else {
                if (!node.isJsonObject()) {
                    return null;
                }
                node = node.getAsJsonObject().get((String) step);
            }
        }
        return node;
    }

    @Nullable
    public static String text(@Nullable JsonElement node, Object... path) {
        JsonElement value = at(node, path);
        // Numbers and booleans come back in string form; objects, arrays and JSON null give null.
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    public static JsonArray array(@Nullable JsonElement node, Object... path) {
        JsonElement value = at(node, path);
        // A missing value gives a fresh, detached empty array, so callers can loop without null
        // checks; adding to it leaves the tree unchanged.
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /**
     * The sections of a YouTube Music browse page.
     */
    public static JsonArray browseSections(JsonObject root) {
        // Only the first tab is read; any other tabs of the page are ignored.
        return array(root, "contents", "singleColumnBrowseResultsRenderer", "tabs", 0, "tabRenderer", "content",
                "sectionListRenderer", "contents");
    }

    /**
     * The sections of a YouTube Music search page.
     */
    public static JsonArray searchSections(JsonObject root) {
        // For a browse reply this path is absent and yields an empty array, just as browseSections
        // does for a search reply.
        return array(root, "contents", "tabbedSearchResultsRenderer", "tabs", 0, "tabRenderer", "content",
                "sectionListRenderer", "contents");
    }

    /**
     * Songs (YouTube Music shelves of a search or of a playlist's browse page) and videos (YouTube
     * item sections) with the next page's token, into result.
     */
    public <T extends MusicSearchResult> T parseSearch(JsonObject root, T result) {
        // The item list is replaced, so any items already in the passed result are discarded.
        result.items = new ArrayList<>();
        // Every shelf path is tried on every reply. Paths the reply lacks add null entries, which
        // the loop below skips, so one method serves first pages, browse pages and continuations.
        List<JsonElement> shelves = new ArrayList<>();
        for (JsonElement section : searchSections(root)) {
            shelves.add(at(section, "musicShelfRenderer"));
        }
        for (JsonElement section : browseSections(root)) {
            shelves.add(at(section, "musicShelfRenderer"));
            shelves.add(at(section, "musicPlaylistShelfRenderer"));
        }
        shelves.add(at(root, "continuationContents", "musicShelfContinuation"));
        shelves.add(at(root, "continuationContents", "musicPlaylistShelfContinuation"));
        for (JsonElement shelf : shelves) {
            if (shelf == null) {
                continue;
            }
            // Each token found overwrites the previous one, so the last shelf carrying a token
            // wins. A YouTube token from the sections further down overrides any music one.
            String token = text(shelf, "continuations", 0, "nextContinuationData", "continuation");
            if (token != null) {
                result.continuation = token;
            }
            for (JsonElement item : array(shelf, "contents")) {
                JsonElement renderer = at(item, "musicResponsiveListItemRenderer");
                if (renderer != null) {
                    // The shared row parser appends the track to result.items; it also receives
                    // root along with the row.
                    items.parseResponsiveListItemTrack(root, renderer.getAsJsonObject(), result.items);
                }
            }
        }
        // Plain YouTube search: the first page's sections and those appended by continuation
        // commands are handled alike. Each may carry the next token and item sections of videos.
        List<JsonElement> sections = new ArrayList<>();
        array(root, "contents", "twoColumnSearchResultsRenderer", "primaryContents", "sectionListRenderer", "contents")
                .forEach(sections::add);
        for (JsonElement command : array(root, "onResponseReceivedCommands")) {
            array(command, "appendContinuationItemsAction", "continuationItems").forEach(sections::add);
        }
        for (JsonElement section : sections) {
            String token = text(section, "continuationItemRenderer", "continuationEndpoint", "continuationCommand", "token");
            if (token != null) {
                result.continuation = token;
            }
            for (JsonElement item : array(section, "itemSectionRenderer", "contents")) {
                // Items without a videoRenderer give null here, so parseVideo returns null and
                // they are skipped.
                TrackingInfo video = parseVideo(at(item, "videoRenderer"));
                if (video != null) {
                    result.items.add(video);
                }
            }
        }
        return result;
    }

    /**
     * A YouTube video as a track: the uploader stands in for the artist, the length text for the
     * duration.
     */
    @Nullable
    public static TrackingInfo parseVideo(@Nullable JsonElement video) {
        // Without both an id and a title the video is dropped. A null video also ends here,
        // because text returns null.
        String videoId = text(video, "videoId");
        String title = text(video, "title", "runs", 0, "text");
        if (videoId == null || title == null) {
            return null;
        }
        TrackingInfo info = new TrackingInfo();
        // Fields carry other meanings here: description holds the video id, author the title,
        // title the channel name, category the channel browseId, and imageUrl the length text.
        // label marks the owner as a user channel.
        info.setDescription(videoId);
        info.setAuthor(title);
        info.setTitle(text(video, "ownerText", "runs", 0, "text"));
        info.setCategory(text(video, "ownerText", "runs", 0, "navigationEndpoint", "browseEndpoint", "browseId"));
        info.setLabel("MUSIC_PAGE_TYPE_USER_CHANNEL");
        info.setImageUrl(text(video, "lengthText", "simpleText"));
        info.setPriority(1);
        JsonArray thumbnails = array(video, "thumbnail", "thumbnails");
        // Uses the last listed thumbnail's url. With none, builds a url by replacing every '-' in
        // THUMBNAIL_URL_TEMPLATE with the video id.
        info.setLink(thumbnails.size() > 0 ? text(thumbnails.get(thumbnails.size() - 1), "url")
                : ResourceSource.THUMBNAIL_URL_TEMPLATE.replace("-", videoId));
        return info;
    }

    /**
     * The artists of a search's or a browse page's list shelves (or of a shelf continuation), into
     * result.
     */
    public <T extends ArtistPageResult> T parseArtists(JsonObject root, T result) {
        // Same walk as parseSearch with fewer paths: no playlist shelves and no YouTube sections,
        // and the token goes to nextPageToken. Rows are read as artists and appended to
        // result.items.
        result.items = new ArrayList<>();
        List<JsonElement> shelves = new ArrayList<>();
        for (JsonElement section : searchSections(root)) {
            shelves.add(at(section, "musicShelfRenderer"));
        }
        for (JsonElement section : browseSections(root)) {
            shelves.add(at(section, "musicShelfRenderer"));
        }
        shelves.add(at(root, "continuationContents", "musicShelfContinuation"));
        for (JsonElement shelf : shelves) {
            if (shelf == null) {
                continue;
            }
            String token = text(shelf, "continuations", 0, "nextContinuationData", "continuation");
            if (token != null) {
                result.nextPageToken = token;
            }
            for (JsonElement item : array(shelf, "contents")) {
                JsonElement renderer = at(item, "musicResponsiveListItemRenderer");
                if (renderer != null) {
                    items.parseMusicResponsiveListItemRenderer(root, renderer.getAsJsonObject(), result.items);
                }
            }
        }
        return result;
    }

    /**
     * The playlists and albums of a browse page's grids and carousels.
     */
    public BrowsePage parseBrowsePage(JsonObject root) {
        BrowsePage page = new BrowsePage();
        page.items = new ArrayList<>();
        // Within a section, grid items come before carousel contents. Entries that are not two-row
        // tiles, or lack an id or a name, make parseListItem return null and are dropped.
        for (JsonElement section : browseSections(root)) {
            List<JsonElement> entries = new ArrayList<>();
            array(section, "gridRenderer", "items").forEach(entries::add);
            array(section, "musicCarouselShelfRenderer", "contents").forEach(entries::add);
            for (JsonElement entry : entries) {
                AdInfo2 info = parseListItem(at(entry, "musicTwoRowItemRenderer"));
                if (info != null) {
                    page.items.add(info);
                }
            }
        }
        return page;
    }

    /**
     * A playlist or album tile, mapped like SearchResultConverterFactory maps search hits (title =
     * browseId, url = name, category = pageType, subtitle/appName/imageUrl = owner, clickUrl =
     * cover); null without a browseId or a name.
     */
    @Nullable
    public static AdInfo2 parseListItem(@Nullable JsonElement item) {
        String browseId = text(item, "navigationEndpoint", "browseEndpoint", "browseId");
        String name = text(item, "title", "runs", 0, "text");
        if (browseId == null || name == null) {
            return null;
        }
        AdInfo2 info = new AdInfo2();
        info.setTitle(browseId);
        info.setUrl(name);
        info.setCategory(text(item, "navigationEndpoint", "browseEndpoint", "browseEndpointContextSupportedConfigs",
                "browseEndpointContextMusicConfig", "pageType"));
        // Only the first subtitle run with a navigation endpoint supplies the owner; with no such
        // run, subtitle, appName and imageUrl stay unset.
        for (JsonElement run : array(item, "subtitle", "runs")) {
            if (at(run, "navigationEndpoint") != null) {
                info.setSubtitle(text(run, "text"));
                info.setAppName(text(run, "navigationEndpoint", "browseEndpoint", "browseId"));
                info.setImageUrl(text(run, "navigationEndpoint", "browseEndpoint", "browseEndpointContextSupportedConfigs",
                        "browseEndpointContextMusicConfig", "pageType"));
                break;
            }
        }
        JsonArray thumbnails = array(item, "thumbnailRenderer", "musicThumbnailRenderer", "thumbnail", "thumbnails");
        // With no thumbnails, clickUrl stays unset.
        if (thumbnails.size() > 0) {
            info.setClickUrl(text(thumbnails.get(thumbnails.size() - 1), "url"));
        }
        return info;
    }

    /**
     * An artist page: the header's picture, the reply's visitorData and each shelf or carousel
     * under its header, split into tracks, playlists and albums, and artists (a shelf may add to
     * more than one of them).
     */
    public SingerDetail parseSinger(JsonObject root) {
        SingerDetail detail = new SingerDetail();
        detail.songs = new LinkedHashMap<>();
        detail.lists = new LinkedHashMap<>();
        detail.singers = new LinkedHashMap<>();
        // type holds the reply's visitorData, not a kind of page.
        detail.type = text(root, "responseContext", "visitorData");
        JsonElement header = at(root, "header", "musicImmersiveHeaderRenderer");
        // Falls back to the visual header when the immersive one is absent. With neither,
        // array(null, ...) is empty and pic stays unset.
        if (header == null) {
            header = at(root, "header", "musicVisualHeaderRenderer");
        }
        JsonArray pictures = array(header, "thumbnail", "musicThumbnailRenderer", "thumbnail", "thumbnails");
        if (pictures.size() > 0) {
            detail.pic = text(pictures.get(pictures.size() - 1), "url");
        }
        for (JsonElement section : browseSections(root)) {
            JsonElement shelf = at(section, "musicShelfRenderer");
            // title is read before the null check; at(null, ...) returns null, so for a carousel
            // section this is harmless and title is replaced below.
            JsonElement title = at(shelf, "title");
            if (shelf == null) {
                shelf = at(section, "musicCarouselShelfRenderer");
                title = at(shelf, "header", "musicCarouselShelfBasicHeaderRenderer", "title");
            }
            if (shelf == null) {
                continue;
            }
            // One header object per shelf keys all three maps, and the LinkedHashMaps keep shelves
            // in page order.
            ItemHeader itemHeader = new ItemHeader();
            itemHeader.setTitle(text(title, "runs", 0, "text"));
            itemHeader.setBrowseId(text(title, "runs", 0, "navigationEndpoint", "browseEndpoint", "browseId"));
            itemHeader.setParams(text(title, "runs", 0, "navigationEndpoint", "browseEndpoint", "params"));
            itemHeader.setPageType(text(title, "runs", 0, "navigationEndpoint", "browseEndpoint",
                    "browseEndpointContextSupportedConfigs", "browseEndpointContextMusicConfig", "pageType"));
            List<TrackingInfo> tracks = new ArrayList<>();
            List<AdInfo2> lists = new ArrayList<>();
            List<SongInfo> singers = new ArrayList<>();
            for (JsonElement entry : array(shelf, "contents")) {
                // Every entry goes through both checks: a row with playlistItemData.videoId is a
                // track, and any other row is an artist. For a row, tile and pageType are null and
                // the last else calls parseListItem(null), which returns null, so nothing is added
                // twice.
                JsonElement row = at(entry, "musicResponsiveListItemRenderer");
                if (row != null && at(row, "playlistItemData", "videoId") != null) {
                    items.parseResponsiveListItemTrack(root, row.getAsJsonObject(), tracks);
                } else if (row != null) {
                    items.parseMusicResponsiveListItemRenderer(root, row.getAsJsonObject(), singers);
                }
                JsonElement tile = at(entry, "musicTwoRowItemRenderer");
                String pageType = text(tile, "navigationEndpoint", "browseEndpoint", "browseEndpointContextSupportedConfigs",
                        "browseEndpointContextMusicConfig", "pageType");
                if (tile != null && at(tile, "navigationEndpoint", "watchEndpoint") != null) {
                    items.parseMusicTwoRowItemRenderer(root, tile.getAsJsonObject(), tracks);
                } else if (ResourceSource.ARTIST.equals(pageType) || "MUSIC_PAGE_TYPE_USER_CHANNEL".equals(pageType)) {
                    SongInfo singer = new SongInfo();
                    singer.setUrl(ResourceSource.DEFAULT_SINGER_URL);
                    singer.setSingerId(text(tile, "navigationEndpoint", "browseEndpoint", "browseId"));
                    singer.setAlbum(pageType);
                    singer.setName(text(tile, "title", "runs", 0, "text"));
                    JsonArray thumbnails = array(tile, "thumbnailRenderer", "musicThumbnailRenderer", "thumbnail", "thumbnails");
                    if (thumbnails.size() > 0) {
                        singer.setPic(text(thumbnails.get(thumbnails.size() - 1), "url"));
                    }
                    singers.add(singer);
                } else {
                    AdInfo2 info = parseListItem(tile);
                    if (info != null) {
                        lists.add(info);
                    }
                }
            }
            // Only non-empty kinds are stored. A shelf of tracks alone gets a songs entry but no
            // lists or singers entry.
            if (!tracks.isEmpty()) {
                detail.songs.put(itemHeader, tracks);
            }
            if (!lists.isEmpty()) {
                detail.lists.put(itemHeader, lists);
            }
            if (!singers.isEmpty()) {
                detail.singers.put(itemHeader, singers);
            }
        }
        return detail;
    }

    /**
     * The moods-and-genres grids: per grid header, its buttons as title, browseId and params.
     */
    public AlbumPage parseAlbumPage(JsonObject root) {
        AlbumPage page = new AlbumPage();
        page.sections = new LinkedHashMap<>();
        for (JsonElement section : browseSections(root)) {
            JsonElement grid = at(section, "gridRenderer");
            if (grid == null) {
                continue;
            }
            // The grid header's title keys the section, and sections keep page order.
            ItemHeader header = new ItemHeader();
            header.setTitle(text(grid, "header", "gridHeaderRenderer", "title", "runs", 0, "text"));
            List<ItemHeader> entries = new ArrayList<>();
            for (JsonElement item : array(grid, "items")) {
                JsonElement button = at(item, "musicNavigationButtonRenderer");
                String browseId = text(button, "clickCommand", "browseEndpoint", "browseId");
                // Buttons without a browse endpoint are skipped, and a grid left with no entries
                // is left out of sections.
                if (browseId == null) {
                    continue;
                }
                ItemHeader entry = new ItemHeader();
                entry.setTitle(text(button, "buttonText", "runs", 0, "text"));
                entry.setBrowseId(browseId);
                entry.setParams(text(button, "clickCommand", "browseEndpoint", "params"));
                entries.add(entry);
            }
            if (!entries.isEmpty()) {
                page.sections.put(header, entries);
            }
        }
        return page;
    }
}
