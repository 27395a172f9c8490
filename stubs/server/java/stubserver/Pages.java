/*
 * Stand-in support: part of the local server that stands in for every host the app names
 * (see LocalServer). This part answers the IP page (whatismyipaddress.com), the ad-config URL
 * (api.adconfig.example/Api/data), the mp3 link service (mp3.app.example) and the app's web
 * pages (app.example, app-site.example).
 */
package stubserver;

import stubserver.LocalServer.Reply;
import stubserver.LocalServer.Request;

import java.util.Locale;
import java.util.Map;

import static stubserver.Json.obj;

final class Pages {

    static Reply handle(Request request) {
        switch (request.host) {
            case "whatismyipaddress.com":
                return Reply.html(geoPage(request));
            case "api.adconfig.example":
                if ("/Api/data".equals(request.path)) {
                    return new Reply(200, "application/json; charset=utf-8", LocalServer.catalog.adConfig.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
                break;
            case "mp3.app.example":
                return mp3Link(request);
            case "app.example":
            case "app-site.example":
                return Reply.html(webPage(request.host, request.path));
            default:
                break;
        }
        return Reply.text(404, "no stand-in for " + request.host + request.path);
    }

    /**
     * The IP page for the caller's address. The country is the system property stubserver.country
     * when set (so a test can play a visitor from elsewhere), else the catalog's default.
     */
    @SuppressWarnings("unchecked")
    static String geoPage(Request request) {
        Map<String, Object> geo = LocalServer.catalog.geo;
        String country = System.getProperty("stubserver.country", (String) geo.get("default")).toUpperCase(Locale.ROOT);
        Map<String, Object> place = (Map<String, Object>) Json.at(geo, "countries", country);
        if (place == null) {
            place = obj();
        }
        String ip = request.remoteAddress();
        StringBuilder html = new StringBuilder("<html><head><title>IP " + ip + "</title></head><body>\n");
        html.append("<p>Your IP: <a href=\"https://whatismyipaddress.com/ip/").append(ip).append("\">").append(ip).append("</a></p>\n");
        html.append("<div class=\"inner\">\n");
        info(html, "ASN", place.get("asn"));
        info(html, "ISP", place.get("isp"));
        info(html, "City", place.get("city"));
        info(html, "Region", place.get("region"));
        info(html, "Country", country);
        html.append("</div>\n</body></html>\n");
        return html.toString();
    }

    static void info(StringBuilder html, String label, Object value) {
        if (value != null) {
            html.append("<p class=\"information\"><span>").append(label).append(":</span> <span>").append(value).append("</span></p>\n");
        }
    }

    /** The stream of the video named in the url query (a watch address), as {"url": ...}. */
    static Reply mp3Link(Request request) {
        String watch = request.query.getOrDefault("url", "");
        String id = watch.contains("v=") ? watch.substring(watch.indexOf("v=") + 2) : "";
        if (LocalServer.catalog.song(id) == null) {
            return Reply.json(404, obj("error", "unknown video " + id));
        }
        return Reply.json(obj("url", request.base + "/stream/" + id + ".wav", "format", request.query.getOrDefault("format", "mp3")));
    }

    /** A plain page titled after the path: "/terms.html" gives "Terms". */
    static String webPage(String host, String path) {
        String name = path.replaceAll("^/+|\\.html$", "");
        String title = name.isEmpty() ? "Music Player" : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + host + path
                + "</p></body></html>\n";
    }

    private Pages() {
    }
}
