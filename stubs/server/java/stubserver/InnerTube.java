/*
 * Stand-in support: part of the local server that stands in for every host the app names
 * (see LocalServer). This part answers YouTube's InnerTube API on www.youtube.com and
 * music.youtube.com: player, search, search suggestions and browse.
 */
package stubserver;

import stubserver.LocalServer.Reply;
import stubserver.LocalServer.Request;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Json.list;
import static stubserver.Json.obj;

/** Builds InnerTube-shaped JSON from the catalog, in the shapes the app's parsers read. */
final class InnerTube {
    /** The YouTube Music "songs only" search filter the app sends. */
    static final String SONGS_PARAMS = "EgWKAQIIAWoKEAMQBBAFEAoQCQ%3D%3D";
    /**
     * Four items per page, far fewer than YouTube returns on one results page, so even a small
     * catalog answers with continuation tokens.
     */
    static final int PAGE_SIZE = 4;
    /** The visitorData of every browse answer. */
    static final String VISITOR_DATA = "CgtMb2NhbFZpc2l0b3I%3D";
    /** A country's chart is the list "PLchart" + country (the charts page links to it with "VL"). */
    static final String CHART_PREFIX = "PLchart";

    static Catalog catalog() {
        return LocalServer.catalog;
    }

    static Reply handle(Request request) {
        if (!"POST".equals(request.method)) {
            return Reply.json(405, obj("error", "InnerTube calls are POST"));
        }
        Map<String, Object> body = request.jsonBody();
        switch (request.path) {
            case "/youtubei/v1/player":
                return Reply.json(player(request.base, Json.str(body, "videoId"), Json.str(body, "context", "client", "clientName")));
            case "/youtubei/v1/search":
                return Reply.json(search(request, body));
            case "/youtubei/v1/music/get_search_suggestions":
                return Reply.json(suggestions(Json.str(body, "input")));
            case "/youtubei/v1/browse":
                return Reply.json(browse(request, body));
            default:
                return Reply.json(404, obj("error", "unknown InnerTube path " + request.path));
        }
    }

    // ---- player -------------------------------------------------------------------------------

    static Map<String, Object> player(String base, String videoId, String client) {
        Map<String, Object> song = videoId == null ? null : catalog().song(videoId);
        if (song == null) {
            return obj("playabilityStatus", obj("status", "ERROR", "reason", "Video unavailable"));
        }
        // A song may refuse some clients, as YouTube refuses some videos to some clients.
        if (song.get("refuses") instanceof List && ((List<?>) song.get("refuses")).contains(client)) {
            return obj("playabilityStatus", obj("status", "UNPLAYABLE", "reason", "Not playable on " + client));
        }
        // On YouTube, itag 139 is an AAC audio/mp4 stream; here it is labelled audio/wav, points
        // at this server's /stream path, and is the only format offered.
        return obj(
                "playabilityStatus", obj("status", "OK"),
                "streamingData", obj("adaptiveFormats", list(obj(
                        "itag", 139,
                        "mimeType", "audio/wav",
                        "url", base + "/stream/" + videoId + ".wav"))),
                "videoDetails", obj(
                        "videoId", videoId,
                        "title", song.get("title"),
                        "author", catalog().artistName(song),
                        "thumbnail", thumbnails(base, videoId)));
    }

    // ---- suggestions --------------------------------------------------------------------------

    /** Catalog titles and artist names the input is a prefix of. */
    static Map<String, Object> suggestions(String input) {
        String prefix = input == null ? "" : input.trim().toLowerCase(Locale.ROOT);
        List<Object> items = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Map<String, Object> song : catalog().songs) {
            names.add((String) song.get("title"));
        }
        for (Map<String, Object> artist : catalog().artists) {
            names.add((String) artist.get("name"));
        }
        for (String name : names) {
            if (!prefix.isEmpty() && name.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                items.add(obj("searchSuggestionRenderer", obj(
                        "suggestion", obj("runs", list(obj("text", name))),
                        "navigationEndpoint", obj("searchEndpoint", obj("query", name)))));
            }
        }
        return obj("contents", list(obj("searchSuggestionsSectionRenderer", obj("contents", items))));
    }

    // ---- search -------------------------------------------------------------------------------

    /**
     * YouTube Music (WEB_REMIX): a songs shelf and/or a playlists shelf, by the filter in params.
     * YouTube (WEB): videos, or playlists when params (the playlist filter) is set. Continuation
     * tokens carry kind, query and offset.
     */
    static Map<String, Object> search(Request request, Map<String, Object> body) {
        String base = request.base;
        String continuation = Json.str(body, "continuation");
        if (continuation == null) {
            continuation = request.query.get("ctoken");
        }
        if (continuation != null && !continuation.isEmpty()) {
            String[] token = decodeToken(continuation);
            String kind = token[0];
            String query = token[1];
            int offset = Integer.parseInt(token[2]);
            if (kind.startsWith("w")) {
                return obj("onResponseReceivedCommands", list(obj("appendContinuationItemsAction",
                        obj("continuationItems", webSection(base, kind, query, offset)))));
            }
            return obj("continuationContents", obj("musicShelfContinuation", musicShelf(base, kind, query, offset)));
        }
        String query = Json.str(body, "query");
        String params = Json.str(body, "params");
        String client = Json.str(body, "context", "client", "clientName");
        if ("WEB".equals(client)) {
            String kind = params == null || params.isEmpty() ? "wv" : "wp";
            return obj("contents", obj("twoColumnSearchResultsRenderer", obj("primaryContents", obj(
                    "sectionListRenderer", obj("contents", webSection(base, kind, query, 0))))));
        }
        List<Object> sections = new ArrayList<>();
        boolean songsOnly = SONGS_PARAMS.equals(params);
        boolean listsOnly = params != null && !params.isEmpty() && !songsOnly;
        if (!listsOnly) {
            sections.add(obj("musicShelfRenderer", musicShelf(base, "ms", query, 0)));
        }
        if (!songsOnly) {
            sections.add(obj("musicShelfRenderer", musicShelf(base, "mp", query, 0)));
        }
        return obj("contents", obj("tabbedSearchResultsRenderer", obj("tabs", list(obj("tabRenderer", obj(
                "title", "YT Music",
                "content", obj("sectionListRenderer", obj("contents", sections))))))));
    }

    /** One page of a YouTube Music shelf: songs ("ms") or playlists ("mp"). */
    static Map<String, Object> musicShelf(String base, String kind, String query, int offset) {
        List<Map<String, Object>> hits = "ms".equals(kind) ? catalog().searchSongs(query) : catalog().searchPlaylists(query);
        List<Object> contents = new ArrayList<>();
        for (Map<String, Object> hit : page(hits, offset)) {
            contents.add("ms".equals(kind) ? songListItem(base, hit) : playlistListItem(base, hit));
        }
        Map<String, Object> shelf = obj("title", obj("runs", list(obj("text", "ms".equals(kind) ? "Songs" : "Community playlists"))),
                "contents", contents);
        if (offset + PAGE_SIZE < hits.size()) {
            shelf.put("continuations", list(obj("nextContinuationData", obj(
                    "continuation", encodeToken(kind, query, offset + PAGE_SIZE)))));
        }
        return shelf;
    }

    /** One page of YouTube web results: videos ("wv") or playlists ("wp"), plus the next token. */
    static List<Object> webSection(String base, String kind, String query, int offset) {
        boolean videos = "wv".equals(kind);
        List<Map<String, Object>> hits = videos ? catalog().searchSongs(query) : catalog().searchPlaylists(query);
        List<Object> contents = new ArrayList<>();
        for (Map<String, Object> hit : page(hits, offset)) {
            contents.add(videos ? obj("videoRenderer", videoRenderer(base, hit)) : obj("playlistRenderer", playlistRenderer(base, hit)));
        }
        List<Object> section = list(obj("itemSectionRenderer", obj("contents", contents)));
        if (offset + PAGE_SIZE < hits.size()) {
            section.add(obj("continuationItemRenderer", obj("continuationEndpoint", obj("continuationCommand", obj(
                    "token", encodeToken(kind, query, offset + PAGE_SIZE))))));
        }
        return section;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> items, int offset) {
        return items.subList(Math.min(offset, items.size()), Math.min(offset + PAGE_SIZE, items.size()));
    }

    /**
     * YouTube's continuation tokens are opaque to the client; these are URL-safe Base64 of kind,
     * query and offset joined by newlines, and search and browse read them back as those three
     * fields.
     */
    static String encodeToken(String kind, String query, int offset) {
        String raw = kind + "\n" + (query == null ? "" : query) + "\n" + offset;
        return Base64.getUrlEncoder().withoutPadding().encodeToString(raw.getBytes(StandardCharsets.UTF_8));
    }

    static String[] decodeToken(String token) {
        String raw = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
        return raw.split("\n", -1);
    }

    // ---- browse -------------------------------------------------------------------------------

    /**
     * FEmusic_charts (with the selected country), FEmusic_moods_and_genres, a genre page, an artist
     * (UC...: a header with the picture, its songs under a title linking to all of them, the
     * playlists it is on, whose title links back to the artist, and the other artists) or a list
     * (VL...: a playlist, an artist's songs or a chart), in pages with continuation tokens; anything
     * else gives an empty page. Every answer carries the visitorData the app sends back with a
     * section's "more".
     */
    static Map<String, Object> browse(Request request, Map<String, Object> body) {
        String base = request.base;
        String continuation = request.query.containsKey("ctoken") ? request.query.get("ctoken") : Json.str(body, "continuation");
        if (continuation != null && !continuation.isEmpty()) {
            String[] token = decodeToken(continuation);
            return obj("continuationContents", obj("musicShelfContinuation", listShelf(base, token[1], Integer.parseInt(token[2]))));
        }
        String browseId = Json.str(body, "browseId");
        String params = Json.str(body, "params");
        List<Object> sections = new ArrayList<>();
        Map<String, Object> header = null;
        if ("FEmusic_charts".equals(browseId)) {
            String gl = Json.str(body, "formData", "selectedValues", 0);
            if (gl == null) {
                gl = Json.str(body, "context", "client", "gl");
            }
            sections.add(carousel(obj("text", "Top songs " + gl,
                    "navigationEndpoint", browseEndpoint("VL" + CHART_PREFIX + gl, "MUSIC_PAGE_TYPE_PLAYLIST")), songTwoRows(base, chart(gl))));
            List<Object> artists = new ArrayList<>();
            for (Map<String, Object> artist : catalog().artists) {
                artists.add(obj("musicResponsiveListItemRenderer", artistListItem(base, artist)));
            }
            sections.add(carousel("Top artists " + gl, artists));
        } else if ("FEmusic_moods_and_genres".equals(browseId)) {
            List<Object> buttons = new ArrayList<>();
            for (String genre : genres()) {
                buttons.add(obj("musicNavigationButtonRenderer", obj(
                        "buttonText", obj("runs", list(obj("text", genre))),
                        "clickCommand", obj("browseEndpoint", obj(
                                "browseId", "FEmusic_moods_and_genres_category",
                                "params", encodeToken("genre", genre, 0))))));
            }
            sections.add(obj("gridRenderer", obj(
                    "header", obj("gridHeaderRenderer", obj("title", obj("runs", list(obj("text", "Genres"))))),
                    "items", buttons)));
        } else if ("FEmusic_moods_and_genres_category".equals(browseId) && params != null) {
            String genre = decodeToken(params)[1];
            List<Object> lists = new ArrayList<>();
            for (Map<String, Object> playlist : catalog().playlists) {
                for (Map<String, Object> song : catalog().songsOf(playlist)) {
                    if (genre.equals(song.get("genre"))) {
                        lists.add(obj("musicTwoRowItemRenderer", playlistTwoRow(base, playlist)));
                        break;
                    }
                }
            }
            sections.add(carousel(genre + " playlists", lists));
        } else if (browseId != null && catalog().artist(browseId) != null) {
            header = obj("musicImmersiveHeaderRenderer", obj(
                    "title", obj("runs", list(obj("text", catalog().artist(browseId).get("name")))),
                    "thumbnail", musicThumbnail(base, browseId)));
            List<Object> songs = new ArrayList<>();
            for (Map<String, Object> song : catalog().songsByArtist(browseId)) {
                songs.add(songListItem(base, song));
            }
            sections.add(obj("musicShelfRenderer", obj("title", obj("runs", list(obj("text", "Songs",
                    "navigationEndpoint", browseEndpoint("VL" + browseId, "MUSIC_PAGE_TYPE_PLAYLIST")))), "contents", songs)));
            List<Object> lists = new ArrayList<>();
            for (Map<String, Object> playlist : catalog().playlists) {
                for (Map<String, Object> song : catalog().songsOf(playlist)) {
                    if (browseId.equals(song.get("artist"))) {
                        lists.add(obj("musicTwoRowItemRenderer", playlistTwoRow(base, playlist)));
                        break;
                    }
                }
            }
            sections.add(carousel(obj("text", "Featured on",
                    "navigationEndpoint", browseEndpoint(browseId, "MUSIC_PAGE_TYPE_ARTIST_DISCOGRAPHY")), lists));
            List<Object> others = new ArrayList<>();
            for (Map<String, Object> artist : catalog().artists) {
                if (!browseId.equals(artist.get("id"))) {
                    others.add(obj("musicResponsiveListItemRenderer", artistListItem(base, artist)));
                }
            }
            sections.add(obj("musicShelfRenderer", obj("title", obj("runs", list(obj("text", "Fans might also like"))),
                    "contents", others)));
        } else if (browseId != null && browseId.startsWith("VL") && !listSongs(browseId).isEmpty()) {
            sections.add(obj("musicShelfRenderer", listShelf(base, browseId, 0)));
        }
        Map<String, Object> page = obj(
                "responseContext", obj("visitorData", VISITOR_DATA),
                "contents", obj("singleColumnBrowseResultsRenderer", obj("tabs", list(obj("tabRenderer", obj(
                        "content", obj("sectionListRenderer", obj("contents", sections))))))));
        if (header != null) {
            page.put("header", header);
        }
        return page;
    }

    /**
     * The songs of a list, by its id with or without "VL": a playlist's, an artist's, or a
     * country's chart; none for an unknown id.
     */
    static List<Map<String, Object>> listSongs(String id) {
        String bare = id.startsWith("VL") ? id.substring(2) : id;
        if (catalog().playlist(bare) != null) {
            return catalog().songsOf(catalog().playlist(bare));
        } else if (catalog().artist(bare) != null) {
            return catalog().songsByArtist(bare);
        }
        return bare.startsWith(CHART_PREFIX) ? chart(bare.substring(CHART_PREFIX.length())) : new ArrayList<>();
    }

    /** One page of a list's songs under the list's name, with the next page's token ("bl"). */
    static Map<String, Object> listShelf(String base, String id, int offset) {
        String bare = id.startsWith("VL") ? id.substring(2) : id;
        Map<String, Object> named = catalog().playlist(bare) != null ? catalog().playlist(bare) : catalog().artist(bare);
        String title = named != null ? (String) named.get("name") : "Top songs " + bare.substring(Math.min(bare.length(), CHART_PREFIX.length()));
        List<Map<String, Object>> songs = listSongs(id);
        List<Object> contents = new ArrayList<>();
        for (Map<String, Object> song : page(songs, offset)) {
            contents.add(songListItem(base, song));
        }
        Map<String, Object> shelf = obj("title", obj("runs", list(obj("text", title))), "contents", contents);
        if (offset + PAGE_SIZE < songs.size()) {
            shelf.put("continuations", list(obj("nextContinuationData", obj(
                    "continuation", encodeToken("bl", id, offset + PAGE_SIZE)))));
        }
        return shelf;
    }

    /** The catalog's songs, those charting in the country first, then by plays. */
    static List<Map<String, Object>> chart(String gl) {
        List<Map<String, Object>> songs = new ArrayList<>(catalog().songs);
        songs.sort(Comparator.<Map<String, Object>>comparingInt(song -> ((List<?>) song.get("countries")).contains(gl) ? 0 : 1)
                .thenComparing(song -> -((Number) song.get("plays")).doubleValue()));
        return songs;
    }

    static List<String> genres() {
        List<String> genres = new ArrayList<>();
        for (Map<String, Object> song : catalog().songs) {
            if (!genres.contains((String) song.get("genre"))) {
                genres.add((String) song.get("genre"));
            }
        }
        return genres;
    }

    // ---- renderers ----------------------------------------------------------------------------

    static Map<String, Object> carousel(String title, List<Object> contents) {
        return carousel(obj("text", title), contents);
    }

    /** A carousel whose title is the given run (a run with a navigationEndpoint links the title). */
    static Map<String, Object> carousel(Map<String, Object> titleRun, List<Object> contents) {
        return obj("musicCarouselShelfRenderer", obj(
                "header", obj("musicCarouselShelfBasicHeaderRenderer", obj("title", obj("runs", list(titleRun)))),
                "contents", contents));
    }

    /**
     * One 16 by 16 thumbnail per item, where YouTube lists the same image in several sizes.
     */
    static Map<String, Object> thumbnails(String base, String id) {
        return obj("thumbnails", list(obj("url", base + "/cover/" + id + ".png", "width", 16, "height", 16)));
    }

    static Map<String, Object> musicThumbnail(String base, String id) {
        return obj("musicThumbnailRenderer", obj("thumbnail", thumbnails(base, id)));
    }

    static Map<String, Object> browseEndpoint(String browseId, String pageType) {
        return obj("browseEndpoint", obj(
                "browseId", browseId,
                "browseEndpointContextSupportedConfigs", obj("browseEndpointContextMusicConfig", obj("pageType", pageType))));
    }

    static Map<String, Object> artistRun(Map<String, Object> song) {
        return obj("text", catalog().artistName(song),
                "navigationEndpoint", browseEndpoint((String) song.get("artist"), "MUSIC_PAGE_TYPE_ARTIST"));
    }

    static Map<String, Object> flexColumn(List<Object> runs) {
        return obj("musicResponsiveListItemFlexColumnRenderer", obj("text", obj("runs", runs)));
    }

    static Map<String, Object> songListItem(String base, Map<String, Object> song) {
        String id = (String) song.get("id");
        return obj("musicResponsiveListItemRenderer", obj(
                "thumbnail", musicThumbnail(base, id),
                "flexColumns", list(
                        flexColumn(list(obj("text", song.get("title"), "navigationEndpoint", obj("watchEndpoint", obj("videoId", id))))),
                        flexColumn(list(artistRun(song), obj("text", " • "), obj("text", song.get("genre"))))),
                "fixedColumns", list(obj("musicResponsiveListItemFixedColumnRenderer", obj("text", obj("runs", list(obj("text", song.get("time"))))))),
                "playlistItemData", obj("videoId", id)));
    }

    static Map<String, Object> playlistListItem(String base, Map<String, Object> playlist) {
        Map<String, Object> owner = catalog().artist((String) playlist.get("owner"));
        return obj("musicResponsiveListItemRenderer", obj(
                "thumbnail", musicThumbnail(base, (String) playlist.get("id")),
                "navigationEndpoint", browseEndpoint("VL" + playlist.get("id"), "MUSIC_PAGE_TYPE_PLAYLIST"),
                "flexColumns", list(
                        flexColumn(list(obj("text", playlist.get("name")))),
                        flexColumn(list(obj("text", owner.get("name"),
                                        "navigationEndpoint", browseEndpoint((String) owner.get("id"), "MUSIC_PAGE_TYPE_USER_CHANNEL")),
                                obj("text", " • "), obj("text", catalog().songsOf(playlist).size() + " songs"))))));
    }

    static Map<String, Object> artistListItem(String base, Map<String, Object> artist) {
        return obj(
                "thumbnail", musicThumbnail(base, (String) artist.get("id")),
                "navigationEndpoint", browseEndpoint((String) artist.get("id"), "MUSIC_PAGE_TYPE_ARTIST"),
                "flexColumns", list(
                        flexColumn(list(obj("text", artist.get("name")))),
                        flexColumn(list(obj("text", catalog().songsByArtist((String) artist.get("id")).size() + " songs")))));
    }

    static List<Object> songTwoRows(String base, List<Map<String, Object>> songs) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> song : songs) {
            String id = (String) song.get("id");
            items.add(obj("musicTwoRowItemRenderer", obj(
                    "thumbnailRenderer", musicThumbnail(base, id),
                    "title", obj("runs", list(obj("text", song.get("title")))),
                    "subtitle", obj("runs", list(artistRun(song))),
                    "navigationEndpoint", obj("watchEndpoint", obj("videoId", id)))));
        }
        return items;
    }

    static Map<String, Object> playlistTwoRow(String base, Map<String, Object> playlist) {
        Map<String, Object> owner = catalog().artist((String) playlist.get("owner"));
        return obj(
                "thumbnailRenderer", musicThumbnail(base, (String) playlist.get("id")),
                "title", obj("runs", list(obj("text", playlist.get("name")))),
                "subtitle", obj("runs", list(obj("text", owner.get("name"),
                        "navigationEndpoint", browseEndpoint((String) owner.get("id"), "MUSIC_PAGE_TYPE_USER_CHANNEL")))),
                "navigationEndpoint", browseEndpoint("VL" + playlist.get("id"), "MUSIC_PAGE_TYPE_PLAYLIST"));
    }

    static Map<String, Object> videoRenderer(String base, Map<String, Object> song) {
        String artistId = (String) song.get("artist");
        return obj(
                "videoId", song.get("id"),
                "thumbnail", thumbnails(base, (String) song.get("id")),
                "title", obj("runs", list(obj("text", song.get("title")))),
                "ownerText", obj("runs", list(obj("text", catalog().artistName(song),
                        "navigationEndpoint", obj("browseEndpoint", obj("browseId", artistId, "canonicalBaseUrl", "/channel/" + artistId))))),
                "lengthText", obj("simpleText", song.get("time")));
    }

    static Map<String, Object> playlistRenderer(String base, Map<String, Object> playlist) {
        Map<String, Object> owner = catalog().artist((String) playlist.get("owner"));
        String ownerId = (String) owner.get("id");
        return obj(
                "playlistId", playlist.get("id"),
                "title", obj("simpleText", playlist.get("name")),
                "videoCount", String.valueOf(catalog().songsOf(playlist).size()),
                "thumbnail", obj("playlistVideoThumbnailRenderer", obj("thumbnail", thumbnails(base, (String) playlist.get("id")))),
                "viewPlaylistText", obj("runs", list(obj("text", "View full playlist",
                        "navigationEndpoint", obj("browseEndpoint", obj("browseId", "VL" + playlist.get("id")))))),
                "shortBylineText", obj("runs", list(obj("text", owner.get("name"),
                        "navigationEndpoint", obj("browseEndpoint", obj("browseId", ownerId, "canonicalBaseUrl", "/channel/" + ownerId))))));
    }

    private InnerTube() {
    }
}
