/*
 * Stand-in support: part of the local server that stands in for every host the app names
 * (see LocalServer). This part stands in for the app's own backend (api.app.example, the base
 * URL the app uses when its config names none): the MusicApi paths.
 */
package stubserver;

import stubserver.LocalServer.Reply;
import stubserver.LocalServer.Request;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Json.obj;

/**
 * Every call is a form POST whose field "slqm" holds the request JSON, Base64-encoded (the app's
 * Codec). Replies are {"status":200,"data":...,"msg":"ok"}; a body that does not decode gets
 * status 400.
 */
final class Backend {
    static final int PAGE_SIZE = 30;
    /** Plays and downloads reported through /Loveqw/lvscaddro, per song; they rank the charts. */
    static final Map<String, Integer> reports = new ConcurrentHashMap<>();
    /** The same reports as they came, each as its answer says it ("recorded play of <id>"). */
    static final List<String> reported = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Feedback sent through /Loveqw/lvfqdktow, in the order it came. */
    static final List<Map<String, Object>> feedback = new java.util.concurrent.CopyOnWriteArrayList<>();

    static Reply handle(Request request) {
        Map<String, String> form = LocalServer.form(request.body);
        Map<String, Object> in;
        try {
            String json = new String(Base64.getDecoder().decode(form.getOrDefault("slqm", "")), StandardCharsets.UTF_8);
            in = Json.object(json);
        } catch (RuntimeException e) {
            return Reply.json(obj("status", 400, "data", null, "msg", "slqm is not Base64 JSON: " + e.getMessage()));
        }
        Catalog catalog = LocalServer.catalog;
        String base = request.base;
        int page = Math.max(1, number(in, "page", 1));
        Object data;
        switch (request.path) {
            case "/Loveqw/lenvoq":
                data = config(in);
                break;
            case "/Loveqw/lfoxve":
                data = feed(base, Json.str(in, "country"));
                break;
            case "/Loveqw/lvhqurow":
                data = songs(base, catalog.searchSongs(Json.str(in, "lwdk")), 1);
                break;
            case "/Loveqw/lvhqglow":
                data = categories(base);
                break;
            case "/Loveqw/lvhatdtow": {
                // atid is a list of the feed (an album) or a leaderboard category (a genre).
                List<Map<String, Object>> list = InnerTube.listSongs(String.valueOf(Json.str(in, "atid")));
                data = songs(base, list.isEmpty() ? byGenre(Json.str(in, "atid")) : list, page);
                break;
            }
            case "/Loveqw/lvhqsttdtow":
                // sid is a chart, a playlist or a singer of the feed.
                data = songs(base, InnerTube.listSongs(String.valueOf(Json.str(in, "sid"))), page);
                break;
            case "/aaa/RsfsongList":
                data = songs(base, ranked(), page);
                break;
            case "/Loveqw/lvhqtow":
            case "/Loveqw/lvxgdlt":
                data = songs(base, catalog.songs, page);
                break;
            case "/eeee/eeee":
                if ("feed".equals(request.header("urlType"))) {
                    // Ad switch: every ad type the config does not switch off may show.
                    data = number(catalog.config, "ad_" + adKey(Json.str(in, "type")), 1) == 0 ? 0 : 1;
                } else {
                    data = songLists(base, page);
                }
                break;
            case "/eeee/eee":
                data = songLists(base, page);
                break;
            case "/Loveqw/lvhqatsw": {
                List<Object> all = artists(base);
                data = all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE));
                break;
            }
            case "/Loveqw/lvscaddro": {
                String id = Json.str(in, "id");
                reports.merge(id, 1, Integer::sum);
                data = "recorded " + ("1".equals(Json.str(in, "type")) ? "play" : "download") + " of " + id;
                reported.add((String) data);
                break;
            }
            case "/Loveqw/lvfqdktow":
                feedback.add(obj("content", Json.str(in, "content"), "contact", Json.str(in, "contact"),
                        "deviceid", Json.str(in, "deviceid")));
                data = "feedback " + feedback.size() + " received";
                break;
            default:
                return Reply.json(404, obj("status", 404, "data", null, "msg", "unknown path " + request.path));
        }
        return Reply.json(obj("status", 200, "data", data, "msg", "ok"));
    }

    static int number(Map<String, Object> map, String key, int fallback) {
        Object value = map.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? fallback : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String adKey(String type) {
        String t = type == null ? "" : type.toLowerCase(java.util.Locale.ROOT);
        return "full".equals(t) ? "inter" : t;
    }

    /**
     * The ad controller: the catalog config, whose "upgrade" (the latest version code) is offered
     * only to an older version than the sent one. An app that reports media type 4 (its hidden
     * switch) keeps it.
     */
    static Map<String, Object> config(Map<String, Object> in) {
        Map<String, Object> config = new LinkedHashMap<>(LocalServer.catalog.config);
        config.put("fail", 0);
        config.put("prompt_content", number(in, "isfirst", 0) == 1 ? "Welcome" : "");
        int latest = number(config, "upgrade", 0);
        config.put("upgrade", latest > number(in, "version", 0) ? latest : 0);
        if (number(in, "resourcetype", 0) == 4) {
            config.put("media_type", 4);
        }
        // Links imported from the sister app (old_domain) move to this server's media.
        config.put("new_domain", LocalServer.url());
        return config;
    }

    /** Tracks charting in the country first, the artists and the playlists. */
    static Map<String, Object> feed(String base, String country) {
        Catalog catalog = LocalServer.catalog;
        String gl = country == null ? "" : country.toUpperCase(java.util.Locale.ROOT);
        List<Object> tracks = new ArrayList<>();
        for (Map<String, Object> song : InnerTube.chart(gl)) {
            tracks.add(musicEntity(base, song));
        }
        return obj("tracks", tracks, "playlists", artists(base), "albums", songLists(base, 1));
    }

    static List<Map<String, Object>> byGenre(String genre) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> song : LocalServer.catalog.songs) {
            if (song.get("genre").equals(genre)) {
                list.add(song);
            }
        }
        return list;
    }

    /** Songs by catalog plays plus the plays reported since the server started. */
    static List<Map<String, Object>> ranked() {
        List<Map<String, Object>> list = new ArrayList<>(LocalServer.catalog.songs);
        list.sort((a, b) -> Double.compare(score(b), score(a)));
        return list;
    }

    static double score(Map<String, Object> song) {
        return ((Number) song.get("plays")).doubleValue() + reports.getOrDefault((String) song.get("id"), 0);
    }

    static List<Object> songs(String base, List<Map<String, Object>> songs, int page) {
        List<Object> list = new ArrayList<>();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(songs.size(), from + PAGE_SIZE); i++) {
            list.add(musicEntity(base, songs.get(i)));
        }
        return list;
    }

    /** A song in the field names of the app's MusicEntity. */
    static Map<String, Object> musicEntity(String base, Map<String, Object> song) {
        String id = (String) song.get("id");
        return obj("id", id,
                "title", song.get("title"),
                "author", LocalServer.catalog.artistName(song),
                "authorId", song.get("artist"),
                "authorType", "MUSIC_PAGE_TYPE_ARTIST",
                "album", song.get("genre"),
                "pic", base + "/cover/" + id + ".png",
                "url", base + "/stream/" + id + ".wav",
                "time", song.get("time"),
                "is_mv", 0);
    }

    /** The playlists in the field names of the app's SongListEntity. */
    static List<Object> songLists(String base, int page) {
        List<Object> list = new ArrayList<>();
        if (page > 1) {
            return list;
        }
        for (Map<String, Object> playlist : LocalServer.catalog.playlists) {
            Map<String, Object> owner = LocalServer.catalog.artist((String) playlist.get("owner"));
            list.add(obj("id", playlist.get("id"),
                    "name", playlist.get("name"),
                    "artist", owner.get("name"),
                    "artistid", owner.get("id"),
                    "type", "INTERNET",
                    "len", LocalServer.catalog.songsOf(playlist).size(),
                    "pic", base + "/cover/" + playlist.get("id") + ".png",
                    "resFrom", "online"));
        }
        return list;
    }

    /** The artists in the JSON names of the app's SongInfo. */
    static List<Object> artists(String base) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> artist : LocalServer.catalog.artists) {
            String id = (String) artist.get("id");
            list.add(obj("singer_id", id,
                    "name", artist.get("name"),
                    "pic", base + "/cover/" + id + ".png",
                    "len", LocalServer.catalog.songsByArtist(id).size()));
        }
        return list;
    }

    /** One leaderboard category per genre, in the JSON names of the app's SongCategory. */
    static List<Object> categories(String base) {
        List<Object> list = new ArrayList<>();
        for (String genre : InnerTube.genres()) {
            list.add(obj("id", genre, "title", genre, "alias", byGenre(genre).size() + " songs",
                    "cover", base + "/cover/" + genre + ".png"));
        }
        return list;
    }

    private Backend() {
    }
}
