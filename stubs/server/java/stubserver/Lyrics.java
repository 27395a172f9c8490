/*
 * Stand-in support: part of the local server that stands in for every host the app names
 * (see LocalServer). This part answers the QQ Music lyric service (c.y.qq.com) and Kuwo
 * (search.kuwo.cn, m.kuwo.cn).
 */
package stubserver;

import stubserver.LocalServer.Reply;
import stubserver.LocalServer.Request;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Json.list;
import static stubserver.Json.obj;

/**
 * Song search and LRC lyrics. Each catalog song with lyrics names the service that has them
 * (lyricSource "qq" or "kuwo"); the other service finds the song but returns no lyric.
 */
final class Lyrics {
    static final Pattern LRC_LINE = Pattern.compile("^\\[(\\d+):(\\d+(?:\\.\\d+)?)\\](.*)$");

    static Reply handle(Request request) throws IOException {
        Catalog catalog = LocalServer.catalog;
        switch (request.host + request.path) {
            case "c.y.qq.com/soso/fcgi-bin/search_cp": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> song : catalog.searchSongs(request.query.get("w"))) {
                    list.add(obj("songmid", song.get("qqMid"), "songname", song.get("title"), "singer",
                            list(obj("name", catalog.artistName(song)))));
                }
                return Reply.json(obj("code", 0, "data", obj("song", obj("list", list, "totalnum", list.size()))));
            }
            case "c.y.qq.com/lyric/fcgi-bin/fcg_query_lyric_new.fcg": {
                Map<String, Object> song = bySongField("qqMid", request.query.get("songmid"));
                String lrc = song != null && "qq".equals(song.get("lyricSource")) ? lrc(song) : "";
                return Reply.json(obj("retcode", 0, "code", 0,
                        "lyric", Base64.getEncoder().encodeToString(lrc.getBytes(StandardCharsets.UTF_8))));
            }
            case "search.kuwo.cn/r.s": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> song : catalog.searchSongs(request.query.get("all"))) {
                    list.add(obj("MUSICRID", "MUSIC_" + song.get("kuwoId"), "SONGNAME", song.get("title"),
                            "ARTIST", catalog.artistName(song)));
                }
                return Reply.json(obj("TOTAL", String.valueOf(list.size()), "abslist", list));
            }
            case "m.kuwo.cn/newh5/singles/songinfoandlrc": {
                Map<String, Object> song = bySongField("kuwoId", request.query.get("musicId"));
                if (song == null) {
                    return Reply.json(obj("status", 404, "msg", "no such song"));
                }
                List<Object> lines = new ArrayList<>();
                if ("kuwo".equals(song.get("lyricSource"))) {
                    for (String line : lrc(song).split("\n")) {
                        Matcher m = LRC_LINE.matcher(line.trim());
                        if (m.matches()) {
                            double time = Integer.parseInt(m.group(1)) * 60 + Double.parseDouble(m.group(2));
                            lines.add(obj("lineLyric", m.group(3), "time", String.format(java.util.Locale.ROOT, "%.2f", time)));
                        }
                    }
                }
                return Reply.json(obj("status", 200, "data", obj(
                        "lrclist", lines,
                        "songinfo", obj("songName", song.get("title"), "artist", catalog.artistName(song)))));
            }
            default:
                return Reply.json(404, obj("error", "unknown lyric path " + request.host + request.path));
        }
    }

    static Map<String, Object> bySongField(String field, String value) {
        for (Map<String, Object> song : LocalServer.catalog.songs) {
            if (value != null && value.equals(song.get(field))) {
                return song;
            }
        }
        return null;
    }

    static String lrc(Map<String, Object> song) throws IOException {
        Object file = song.get("lyric");
        return file == null ? "" : LocalServer.catalog.read("lyrics/" + file);
    }

    private Lyrics() {
    }
}
