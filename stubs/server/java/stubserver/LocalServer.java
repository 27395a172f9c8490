/*
 * Stand-in: the local server that stands in for every host the app's code names: YouTube
 * InnerTube (www.youtube.com, music.youtube.com), the QQ and Kuwo lyric services (c.y.qq.com,
 * search.kuwo.cn, m.kuwo.cn), the IP page (whatismyipaddress.com), the ad-config URL
 * (api.adconfig.example), the mp3 link service (mp3.app.example), the app's web pages
 * (app.example, app-site.example) and the app's own backend (api.app.example). The app sends
 * every request here when the system property music.server names this server; the host each
 * request was meant for arrives in the header X-Original-Host. Answers are computed from the
 * request and the catalog in stubs/server/catalog.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/** Starts the server ({@link #start(int)} from tests, {@link #main} by hand) and routes by host. */
public final class LocalServer {
    public static final String ORIGINAL_HOST_HEADER = "X-Original-Host";

    private static HttpServer server;
    /** Unless negative, how many bytes of each stream may be sent so far: a slow network for tests. */
    public static volatile int streamAllowance = -1;
    static Catalog catalog;

    /**
     * Starts the server on the loopback interface; port 0 picks a free port. Returns the bound
     * port. A running server is stopped first.
     */
    public static synchronized int start(int port) throws IOException {
        stop();
        catalog = new Catalog(Catalog.locate());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stubserver");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", LocalServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** The base URL the app's music.server property should name, e.g. "http://127.0.0.1:8080". */
    public static synchronized String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /** The backend's config (Notice's JSON keys) that the server answers with; tests may change it. */
    public static Map<String, Object> config() {
        return catalog.config;
    }

    /** The play and download reports the backend's report path got, in order. */
    public static List<String> reports() {
        return Backend.reported;
    }

    /** The feedback the backend received (content, contact, deviceid), in the order it came. */
    public static List<Map<String, Object>> feedback() {
        return Backend.feedback;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Usage: LocalServer [port] (default 0 = a free port). Prints the URL to point the app at. */
    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on " + url() + " (run the app with -Dmusic.server=" + url() + ")");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        Reply reply;
        try {
            reply = route(request);
        } catch (Exception e) {
            reply = Reply.json(500, Json.obj("error", String.valueOf(e)));
        }
        byte[] body = reply.body;
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            int sent = 0;
            while (sent < body.length) {
                int allowed = streamAllowance < 0 || !request.path.startsWith("/stream/") ? body.length : Math.min(streamAllowance, body.length);
                if (allowed > sent) {
                    out.write(body, sent, allowed - sent);
                    out.flush();
                    sent = allowed;
                } else {
                    Thread.sleep(10);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static Reply route(Request request) throws IOException {
        String host = request.host;
        String path = request.path;
        if (path.startsWith("/stream/") || path.startsWith("/cover/")) {
            return media(request);
        }
        switch (host) {
            case "www.youtube.com":
            case "music.youtube.com":
                return InnerTube.handle(request);
            case "c.y.qq.com":
            case "search.kuwo.cn":
            case "m.kuwo.cn":
                return Lyrics.handle(request);
            case "api.app.example":
                return Backend.handle(request);
            default:
                return Pages.handle(request);
        }
    }

    /** /stream/<songId>.wav and /cover/<id>.png, both generated from the id; a stream answers a Range. */
    static Reply media(Request request) throws IOException {
        String path = request.path;
        String name = path.substring(path.lastIndexOf('/') + 1);
        String id = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        if (path.startsWith("/cover/")) {
            return new Reply(200, "image/png", Media.png(id));
        }
        Map<String, Object> song = catalog.song(id);
        if (song == null) {
            return Reply.text(404, "no such song: " + id);
        }
        byte[] wav = Media.wav(((Number) song.get("tone")).intValue());
        String range = request.header("Range");
        request.exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range == null || !range.startsWith("bytes=")) {
            return new Reply(200, "audio/wav", wav);
        }
        String[] ends = range.substring("bytes=".length()).split("-", -1);
        int from = Integer.parseInt(ends[0]);
        int to = ends[1].isEmpty() ? wav.length - 1 : Math.min(Integer.parseInt(ends[1]), wav.length - 1);
        request.exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + wav.length);
        return new Reply(206, "audio/wav", Arrays.copyOfRange(wav, from, to + 1));
    }

    /** One parsed request: the host it was meant for, path, query, headers and body. */
    static final class Request {
        final String method;
        final String host;
        final String path;
        final Map<String, String> query;
        final String body;
        final String base;
        final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            base = "http://" + (hostHeader != null ? hostHeader : url().substring("http://".length()));
            String original = exchange.getRequestHeaders().getFirst(ORIGINAL_HOST_HEADER);
            String h = original != null ? original : hostHeader;
            if (h != null && h.contains(":")) {
                h = h.substring(0, h.indexOf(':'));
            }
            host = h == null ? "" : h.toLowerCase(Locale.ROOT);
            path = exchange.getRequestURI().getPath();
            query = form(exchange.getRequestURI().getRawQuery());
            body = read(exchange.getRequestBody());
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String remoteAddress() {
            return exchange.getRemoteAddress().getAddress().getHostAddress();
        }

        Map<String, Object> jsonBody() {
            return body.isEmpty() ? new LinkedHashMap<>() : Json.object(body);
        }
    }

    /** A reply: status, content type and bytes. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(Object value) {
            return json(200, value);
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private LocalServer() {
    }
}
