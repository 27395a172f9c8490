/*
 * Stand-in support: part of the local server that stands in for every host the app names
 * (see LocalServer). Loads the catalog the answers are computed from (stubs/server/catalog).
 */
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Songs, artists, playlists, lyrics and config read from the catalog directory. */
final class Catalog {
    final Path dir;
    final List<Map<String, Object>> songs;
    final List<Map<String, Object>> artists;
    final List<Map<String, Object>> playlists;
    final Map<String, Object> config;
    final String adConfig;
    final Map<String, Object> geo;

    @SuppressWarnings("unchecked")
    Catalog(Path dir) throws IOException {
        this.dir = dir;
        songs = (List<Map<String, Object>>) Json.parse(read("songs.json"));
        artists = (List<Map<String, Object>>) Json.parse(read("artists.json"));
        playlists = (List<Map<String, Object>>) Json.parse(read("playlists.json"));
        config = Json.object(read("config.json"));
        adConfig = read("adconfig.json");
        geo = Json.object(read("geo.json"));
    }

    String read(String name) throws IOException {
        return new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
    }

    /**
     * The catalog directory: the system property stubserver.catalog, else stubs/server/catalog
     * under the working directory or one of its parents.
     */
    static Path locate() {
        String property = System.getProperty("stubserver.catalog");
        if (property != null && !property.isEmpty()) {
            return Paths.get(property);
        }
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve("stubs/server/catalog");
            if (Files.isDirectory(candidate)) {
                return candidate;
            }
            dir = dir.getParent();
        }
        throw new IllegalStateException("stubs/server/catalog not found; set -Dstubserver.catalog");
    }

    Map<String, Object> song(String id) {
        return find(songs, id);
    }

    Map<String, Object> artist(String id) {
        return find(artists, id);
    }

    Map<String, Object> playlist(String id) {
        return find(playlists, id);
    }

    static Map<String, Object> find(List<Map<String, Object>> items, String id) {
        for (Map<String, Object> item : items) {
            if (item.get("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    String artistName(Map<String, Object> song) {
        Map<String, Object> artist = artist((String) song.get("artist"));
        return artist == null ? "" : (String) artist.get("name");
    }

    /** Songs whose title or artist contains every word of the query (case-insensitive). */
    List<Map<String, Object>> searchSongs(String query) {
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> song : songs) {
            if (matches(query, song.get("title") + " " + artistName(song) + " " + song.get("genre"))) {
                hits.add(song);
            }
        }
        return hits;
    }

    List<Map<String, Object>> searchPlaylists(String query) {
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> playlist : playlists) {
            StringBuilder text = new StringBuilder((String) playlist.get("name"));
            for (Map<String, Object> song : songsOf(playlist)) {
                text.append(' ').append(song.get("title")).append(' ').append(artistName(song));
            }
            if (matches(query, text.toString())) {
                hits.add(playlist);
            }
        }
        return hits;
    }

    List<Map<String, Object>> songsOf(Map<String, Object> playlist) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object id : (List<?>) playlist.get("songs")) {
            Map<String, Object> song = song((String) id);
            if (song != null) {
                list.add(song);
            }
        }
        return list;
    }

    List<Map<String, Object>> songsByArtist(String artistId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> song : songs) {
            if (artistId.equals(song.get("artist"))) {
                list.add(song);
            }
        }
        return list;
    }

    static boolean matches(String query, String text) {
        if (query == null || query.trim().isEmpty()) {
            return true;
        }
        String haystack = text.toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }
}
