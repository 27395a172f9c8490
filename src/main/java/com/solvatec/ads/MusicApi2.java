/*
 * Builds JSON request bodies and header maps for a set of video and music web API endpoints, hands
 * each one to the shared ApiTransport, and returns the transport's Observables unchanged. Every
 * POST body has a few optional top-level fields (query, params, continuation, browseId) plus a
 * context object. The context's client block names a client kind (WEB, WEB_REMIX, ANDROID,
 * ANDROID_MUSIC or IOS), the hl/gl locale pair and a caller-supplied version. The other methods
 * are GET calls that send a fixed browser User-Agent, a few fixed headers, or no headers at all.
 * The only state kept between calls is the transport field, and no method needs another to run
 * first. Tokens, keys and keywords are joined into URLs by plain string concatenation with no
 * encoding, so callers must pass them in URL-safe form.
 */
package com.solvatec.ads;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MusicApi2 {

    /**
     * Every method sends through this transport. The field is public and not final, so replacing
     * it redirects all later calls. Most methods declare a local JsonObject that is also named
     * client, which is why they reach the field as this.client.
     */
    public ApiTransport client;

    /**
     * Stores the transport without a null check, so a null transport only fails with a
     * NullPointerException when a method tries to send.
     */
    public MusicApi2(ApiTransport client) {
        this.client = client;
    }

    /**
     * Both query and continuation are optional. TextUtils.isEmpty treats null and "" the same, so
     * either one leaves its field out of the body. Passing both sends both.
     */
    public Observables<SearchResult> searchSongs(String query, String continuation, String hl, String gl, String clientVersion, String key) {
        JsonObject postParamsJson = new JsonObject();
        if (!TextUtils.isEmpty(query)) {
            postParamsJson.addProperty("query", query);
            // The fixed params value is sent only together with a query, so a request that carries
            // only a continuation has no params field.
            postParamsJson.addProperty("params", "EgIQAw%3D%3D");
        }
        if (!TextUtils.isEmpty(continuation)) {
            postParamsJson.addProperty("continuation", continuation);
        }

        JsonObject context = new JsonObject();
        // From here on this local shadows the transport field, so the send at the end must go
        // through this.client.
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB");
        client.addProperty("clientVersion", clientVersion);
        context.add("client", client);

        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", false);
        context.add("user", user);

        postParamsJson.add("context", context);

        // With a null media type the body declares no content type of its own, and this method
        // adds no Content-Type header either.
        RequestBody body = RequestBody.create(null, postParamsJson.toString());
        // An empty map, not null, is passed when no headers are wanted.
        Map<String, String> headers = new HashMap<>();
        // The key is appended directly after the URL constant with nothing between them.
        return this.client.postSearch(headers, Client.SEARCH_URL + key, body);
    }

    /**
     * Sends a player request as the ANDROID client, carrying the caller's OS version and SDK
     * level. The URL is PLAYER_URL, then the key, then prettyPrint=false, so a key K produces
     * PLAYER_URL + "K&prettyPrint=false". No headers are set.
     */
    public Observables<PlayerResponse> fetchPlayer(String id, String hl, String gl, String clientVersion, String params, String osVersion, int androidSdkVersion, String key) {
        JsonObject postParamsJson = new JsonObject();
        postParamsJson.addProperty("videoId", id);
        // The params field is added even when null or empty.
        postParamsJson.addProperty("params", params);

        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "ANDROID");
        client.addProperty("platform", "MOBILE");
        client.addProperty("osName", "Android");
        client.addProperty("osVersion", osVersion);
        // androidSdkVersion is sent as a JSON number, and so is the utcOffsetMinutes 0 on the next
        // line. The WEB_REMIX methods, by contrast, send utcOffsetMinutes as the string "0".
        client.addProperty("androidSdkVersion", androidSdkVersion);
        client.addProperty("utcOffsetMinutes", 0);
        client.addProperty("clientVersion", clientVersion);
        context.add("client", client);

        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", false);
        context.add("user", user);

        postParamsJson.add("context", context);
        RequestBody body = RequestBody.create(null, postParamsJson.toString());
        Map<String, String> headers = new HashMap<>();
        return this.client.postPlayer(headers, Client.PLAYER_URL + key + "&prettyPrint=false", body);
    }

    /**
     * Fetches suggestions for the typed input as the WEB_REMIX client. The visitor value is a
     * fixed constant here rather than a parameter. It appears both in the client block and in the
     * x-goog-visitor-id header, so the two copies must be changed together.
     */
    public Observables<SuggestionResult> getSearchSuggestions(String query, String language, String region, String webYoutubeClientVersion, String key) {
        JsonObject postParamsJson = new JsonObject();
        // input is added without an emptiness check, unlike query in the search methods.
        postParamsJson.addProperty("input", query);

        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", language);
        client.addProperty("gl", region);
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("clientVersion", webYoutubeClientVersion);
        client.addProperty("experimentsToken", "");
        client.addProperty("visitorData", "CgtYcnROMklyOWM5QSjJsoCWBg%3D%3D");
        context.add("client", client);

        JsonObject request = new JsonObject();
        // An empty array and empty objects are sent so that this context has the same request and
        // activePlayers shape as the other WEB_REMIX calls.
        request.add("internalExperimentFlags", new JsonArray());
        request.add("sessionIndex", new JsonObject());
        context.add("request", request);

        context.add("activePlayers", new JsonObject());

        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", false);
        context.add("user", user);

        postParamsJson.add("context", context);
        RequestBody body = RequestBody.create(null, postParamsJson.toString());
        Map<String, String> headers = new HashMap<>();
        headers.put("Origin", Client.ORIGIN);
        headers.put("Referer", Client.REFERER);
        // The body itself declares no media type, so this header is the only thing that marks the
        // payload as JSON.
        headers.put("Content-Type", "application/json");
        headers.put("x-goog-visitor-id", "CgtYcnROMklyOWM5QSjJsoCWBg%3D%3D");

        return this.client.postSuggestion(headers, Client.SUGGEST_URL + key, body);
    }

    /**
     * Music search with paging, parsed as MusicSearchResult. Each of query, params and
     * continuation goes into the body only when non-empty. A non-empty visitorData is written both
     * into the client block and into the x-goog-visitor-id header. searchMusicRaw and
     * searchMusicWithVisitor build the same body and headers; they differ only in which transport
     * call they make and which type they return.
     */
    public Observables<MusicSearchResult> searchMusic(String query, String params, String visitorData, String continuation, String hl, String gl, String clientVersion, String key) {
        JsonObject postParamsJson = new JsonObject();
        if (!TextUtils.isEmpty(query)) {
            postParamsJson.addProperty("query", query);
        }
        if (!TextUtils.isEmpty(params)) {
            postParamsJson.addProperty("params", params);
        }
        if (!TextUtils.isEmpty(continuation)) {
            postParamsJson.addProperty("continuation", continuation);
        }

        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("platform", "DESKTOP");
        // Sent as the string "0", whereas fetchPlayer sends the number 0.
        client.addProperty("utcOffsetMinutes", "0");
        client.addProperty("clientVersion", clientVersion);
        client.addProperty("experimentsToken", "");
        client.add("experimentIds", new JsonArray());
        client.add("locationInfo", new JsonObject());
        client.add("musicAppInfo", new JsonObject());
        // An empty or null visitorData leaves out both this field and the matching header below,
        // so the two always appear together or not at all.
        if (!TextUtils.isEmpty(visitorData)) {
            client.addProperty("visitorData", visitorData);
        }
        context.add("client", client);

        context.add("capabilities", new JsonObject());

        JsonObject request = new JsonObject();
        request.add("internalExperimentFlags", new JsonArray());
        request.add("sessionIndex", new JsonObject());
        context.add("request", request);

        context.add("activePlayers", new JsonObject());

        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", false);
        context.add("user", user);

        postParamsJson.add("context", context);
        RequestBody body = RequestBody.create(null, postParamsJson.toString());
        Map<String, String> headers = new HashMap<>();
        headers.put("Origin", Client.ORIGIN);
        headers.put("Referer", Client.REFERER);
        headers.put("Content-Type", "application/json");
        if (!TextUtils.isEmpty(visitorData)) {
            headers.put("x-goog-visitor-id", visitorData);
        }

        // With a continuation, the token T goes to CONTINUATION_URL twice: once appended right
        // after the constant and once as the continuation value. It is also sent in the body. For
        // example, token T and key K give CONTINUATION_URL +
        // "T&continuation=T&alt=json&prettyPrint=false&key=K". Without a token the request goes to
        // SEARCH_API_URL + key.
        if (!TextUtils.isEmpty(continuation)) {
            return this.client.postMusicSearch(headers, Client.CONTINUATION_URL + continuation + "&continuation=" + continuation + "&alt=json&prettyPrint=false&key=" + key, body);
        }
        return this.client.postMusicSearch(headers, Client.SEARCH_API_URL + key, body);
    }

    /**
     * Identical to searchMusic line for line, but sent through postSearch so the reply parses as
     * SearchResult. Nothing is shared between the three music search builders, so each copy must
     * be edited on its own.
     */
    public Observables<SearchResult> searchMusicRaw(String query, String params, String visitorData, String continuation, String hl, String gl, String clientVersion, String key) {
        JsonObject postParamsJson = new JsonObject();
        if (!TextUtils.isEmpty(query)) {
            postParamsJson.addProperty("query", query);
        }
        if (!TextUtils.isEmpty(params)) {
            postParamsJson.addProperty("params", params);
        }
        if (!TextUtils.isEmpty(continuation)) {
            postParamsJson.addProperty("continuation", continuation);
        }

        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("platform", "DESKTOP");
        client.addProperty("utcOffsetMinutes", "0");
        client.addProperty("clientVersion", clientVersion);
        client.addProperty("experimentsToken", "");
        client.add("experimentIds", new JsonArray());
        client.add("locationInfo", new JsonObject());
        client.add("musicAppInfo", new JsonObject());
        if (!TextUtils.isEmpty(visitorData)) {
            client.addProperty("visitorData", visitorData);
        }
        context.add("client", client);

        context.add("capabilities", new JsonObject());

        JsonObject request = new JsonObject();
        request.add("internalExperimentFlags", new JsonArray());
        request.add("sessionIndex", new JsonObject());
        context.add("request", request);

        context.add("activePlayers", new JsonObject());

        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", false);
        context.add("user", user);

        postParamsJson.add("context", context);
        RequestBody body = RequestBody.create(null, postParamsJson.toString());
        Map<String, String> headers = new HashMap<>();
        headers.put("Origin", Client.ORIGIN);
        headers.put("Referer", Client.REFERER);
        headers.put("Content-Type", "application/json");
        if (!TextUtils.isEmpty(visitorData)) {
            headers.put("x-goog-visitor-id", visitorData);
        }

        // Follows the same two-URL paging rule as searchMusic: a continuation is sent in both the
        // URL and the body.
        if (!TextUtils.isEmpty(continuation)) {
            return this.client.postSearch(headers, Client.CONTINUATION_URL + continuation + "&continuation=" + continuation + "&alt=json&prettyPrint=false&key=" + key, body);
        }
        return this.client.postSearch(headers, Client.SEARCH_API_URL + key, body);
    }

    /**
     * Browses as the plain WEB client, with browseId and continuation both optional. A
     * continuation goes only into the body, so every page uses the same URL, BROWSE_WEB_URL + key.
     */
    public Observables<BrowseResult> browseWeb(String browseId, String continuation, String hl, String gl, String clientVersion, String key) {
        JsonObject postParamsJson = new JsonObject();
        if (!TextUtils.isEmpty(browseId)) {
            postParamsJson.addProperty("browseId", browseId);
        }
        if (!TextUtils.isEmpty(continuation)) {
            postParamsJson.addProperty("continuation", continuation);
        }

        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB");
        client.addProperty("clientVersion", clientVersion);
        context.add("client", client);

        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", false);
        context.add("user", user);

        postParamsJson.add("context", context);
        RequestBody body = RequestBody.create(null, postParamsJson.toString());
        Map<String, String> headers = new HashMap<>();
        // Sets Content-Type but no Origin or Referer, unlike the WEB_REMIX browse calls.
        headers.put("Content-Type", "application/json");

        return this.client.postBrowse(headers, Client.BROWSE_WEB_URL + key, body);
    }

    /**
     * Browses by id as WEB_REMIX and parses the reply as SingerDetail. browseId is added without a
     * check; params is added only when non-empty. There is no paging or visitor data.
     */
    public Observables<SingerDetail> browseMusic(String browseId, String params, String hl, String gl, String clientVersion, String key) {
        JsonObject postParamsJson = new JsonObject();
        postParamsJson.addProperty("browseId", browseId);
        if (!TextUtils.isEmpty(params)) {
            postParamsJson.addProperty("params", params);
        }

        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("clientVersion", clientVersion);
        client.addProperty("experimentsToken", "");
        client.add("experimentIds", new JsonArray());
        client.add("locationInfo", new JsonObject());
        client.add("musicAppInfo", new JsonObject());
        context.add("client", client);

        context.add("capabilities", new JsonObject());

        JsonObject request = new JsonObject();
        request.add("internalExperimentFlags", new JsonArray());
        request.add("sessionIndex", new JsonObject());
        context.add("request", request);

        context.add("activePlayers", new JsonObject());

        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", false);
        context.add("user", user);

        postParamsJson.add("context", context);
        RequestBody body = RequestBody.create(null, postParamsJson.toString());
        Map<String, String> headers = new HashMap<>();
        // Header names are written in lowercase here and MUSIC_REFERER replaces REFERER. HTTP
        // treats header names case-insensitively, so the casing does not change their meaning.
        headers.put("origin", Client.ORIGIN);
        headers.put("referer", Client.MUSIC_REFERER);
        headers.put("Content-Type", "application/json");

        return this.client.postArtist(headers, Client.API_BROWSE_URL + key, body);
    }

    /**
     * Builds the same body as browseMusic plus a formData block whose single selected value is the
     * gl argument. The region is therefore sent twice: gl "DE" gives selectedValues ["DE"] as well
     * as client.gl "DE". The request goes to the same API_BROWSE_URL endpoint, but the reply
     * parses as FormResult.
     */
    public Observables<FormResult> submitBrowseForm(String browseId, String params, String hl, String gl, String clientVersion, String key) {
        JsonObject postParamsJson = new JsonObject();
        postParamsJson.addProperty("browseId", browseId);
        if (!TextUtils.isEmpty(params)) {
            postParamsJson.addProperty("params", params);
        }
        JsonObject formData = new JsonObject();
        JsonArray selectedValues = new JsonArray();
        selectedValues.add(gl);
        formData.add("selectedValues", selectedValues);
        postParamsJson.add("formData", formData);

        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("clientVersion", clientVersion);
        client.addProperty("experimentsToken", "");
        client.add("experimentIds", new JsonArray());
        client.add("locationInfo", new JsonObject());
        client.add("musicAppInfo", new JsonObject());
        context.add("client", client);

        context.add("capabilities", new JsonObject());

        JsonObject request = new JsonObject();
        request.add("internalExperimentFlags", new JsonArray());
        request.add("sessionIndex", new JsonObject());
        context.add("request", request);

        context.add("activePlayers", new JsonObject());

        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", false);
        context.add("user", user);

        postParamsJson.add("context", context);
        RequestBody body = RequestBody.create(null, postParamsJson.toString());
        Map<String, String> headers = new HashMap<>();
        headers.put("origin", Client.ORIGIN);
        headers.put("referer", Client.MUSIC_REFERER);
        headers.put("Content-Type", "application/json");

        return this.client.postForm(headers, Client.API_BROWSE_URL + key, body);
    }

    /**
     * The only request here that takes caller-supplied user-agent and cookie headers. It builds
     * the watch-page address by appending videoId after v=, then passes that address, the url
     * argument and the literal "mp3" to getMp3. How each argument is used is decided by
     * ApiTransport.
     */
    public Observables<Mp3Result> getMp3Link(String videoId, String url, String userAgent, String cookie) {
        Map<String, String> headers = new HashMap<>();
        headers.put("user-agent", userAgent);
        headers.put("cookie", cookie);
        // client here is the transport field, because this method declares no local of that name.
        return client.getMp3(headers, url, "https://www.youtube.com/watch?v=" + videoId, "mp3");
    }

    /**
     * Uses the same WEB_REMIX body and headers as browseMusic, except that browseId is optional
     * here too. Both ids can be empty, which leaves only context in the body. The reply parses as
     * AlbumPage.
     */
    public Observables<AlbumPage> browseMusicRemix(String browseId, String params, String hl, String gl, String clientVersion, String key) {
        JsonObject postParamsJson = new JsonObject();
        if (!TextUtils.isEmpty(browseId)) {
            postParamsJson.addProperty("browseId", browseId);
        }
        if (!TextUtils.isEmpty(params)) {
            postParamsJson.addProperty("params", params);
        }

        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("clientVersion", clientVersion);
        client.addProperty("experimentsToken", "");
        client.add("experimentIds", new JsonArray());
        client.add("locationInfo", new JsonObject());
        client.add("musicAppInfo", new JsonObject());
        context.add("client", client);

        context.add("capabilities", new JsonObject());

        JsonObject request = new JsonObject();
        request.add("internalExperimentFlags", new JsonArray());
        request.add("sessionIndex", new JsonObject());
        context.add("request", request);

        context.add("activePlayers", new JsonObject());

        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", false);
        context.add("user", user);

        postParamsJson.add("context", context);
        RequestBody body = RequestBody.create(null, postParamsJson.toString());
        Map<String, String> headers = new HashMap<>();
        headers.put("origin", Client.ORIGIN);
        headers.put("referer", Client.MUSIC_REFERER);
        headers.put("Content-Type", "application/json");

        return this.client.postAlbum(headers, Client.API_BROWSE_URL + key, body);
    }

    /**
     * Plain GET of START_PAGE_URL with a fixed desktop browser User-Agent and no other headers.
     * getDefaultPage and getHomeFeed are identical apart from the URL constant.
     */
    public Observables<HtmlPage> getStartPage() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 (Windows NT 5.1; U; en; rv:1.8.1) Gecko/20061208 Firefox/2.0.0 Opera 9.50");

        return this.client.getHtml(headers, Client.START_PAGE_URL);
    }

    /**
     * The third copy of the music search builder, routed to postSearchPage for a SearchResultPage.
     * Paging follows the same two-URL rule as searchMusic, and the same visitorData handling
     * applies.
     */
    public Observables<SearchResultPage> searchMusicWithVisitor(String query, String params, String visitorData, String continuation, String hl, String gl, String clientVersion, String key) {
        JsonObject postParamsJson = new JsonObject();
        if (!TextUtils.isEmpty(query)) {
            postParamsJson.addProperty("query", query);
        }
        if (!TextUtils.isEmpty(params)) {
            postParamsJson.addProperty("params", params);
        }
        if (!TextUtils.isEmpty(continuation)) {
            postParamsJson.addProperty("continuation", continuation);
        }

        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("platform", "DESKTOP");
        client.addProperty("utcOffsetMinutes", "0");
        client.addProperty("clientVersion", clientVersion);
        client.addProperty("experimentsToken", "");
        client.add("experimentIds", new JsonArray());
        client.add("locationInfo", new JsonObject());
        client.add("musicAppInfo", new JsonObject());
        if (!TextUtils.isEmpty(visitorData)) {
            client.addProperty("visitorData", visitorData);
        }
        context.add("client", client);

        context.add("capabilities", new JsonObject());

        JsonObject request = new JsonObject();
        request.add("internalExperimentFlags", new JsonArray());
        request.add("sessionIndex", new JsonObject());
        context.add("request", request);

        context.add("activePlayers", new JsonObject());

        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", false);
        context.add("user", user);

        postParamsJson.add("context", context);
        RequestBody body = RequestBody.create(null, postParamsJson.toString());
        Map<String, String> headers = new HashMap<>();
        headers.put("Origin", Client.ORIGIN);
        headers.put("Referer", Client.REFERER);
        headers.put("Content-Type", "application/json");
        if (!TextUtils.isEmpty(visitorData)) {
            headers.put("x-goog-visitor-id", visitorData);
        }

        if (!TextUtils.isEmpty(continuation)) {
            return this.client.postSearchPage(headers, Client.CONTINUATION_URL + continuation + "&continuation=" + continuation + "&alt=json&prettyPrint=false&key=" + key, body);
        }
        return this.client.postSearchPage(headers, Client.SEARCH_API_URL + key, body);
    }

    /**
     * Browse with optional paging. Unlike the search methods, the continuation is never put in the
     * body. Non-empty browseId and params go into the body whether or not a continuation is given.
     */
    public Observables<BrowseResult> browseMusicContinuation(String browseId, String continuation, String params, String hl, String gl, String clientVersion, String key) {
        JsonObject postParamsJson = new JsonObject();
        if (!TextUtils.isEmpty(browseId)) {
            postParamsJson.addProperty("browseId", browseId);
        }
        if (!TextUtils.isEmpty(params)) {
            postParamsJson.addProperty("params", params);
        }

        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("clientVersion", clientVersion);
        client.addProperty("experimentsToken", "");
        client.add("experimentIds", new JsonArray());
        client.add("locationInfo", new JsonObject());
        client.add("musicAppInfo", new JsonObject());
        context.add("client", client);

        context.add("capabilities", new JsonObject());

        JsonObject request = new JsonObject();
        request.add("internalExperimentFlags", new JsonArray());
        request.add("sessionIndex", new JsonObject());
        context.add("request", request);

        context.add("activePlayers", new JsonObject());

        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", false);
        context.add("user", user);

        postParamsJson.add("context", context);
        RequestBody body = RequestBody.create(null, postParamsJson.toString());
        Map<String, String> headers = new HashMap<>();
        headers.put("origin", Client.ORIGIN);
        headers.put("referer", Client.MUSIC_REFERER);
        headers.put("Content-Type", "application/json");

        // Without a token the URL is API_BROWSE_URL + key. With token T and key K it is
        // BROWSE_CONTINUATION_URL + "T&continuation=T&prettyPrint=false&key=K". Note that this URL
        // has no alt=json, unlike the search continuation URL.
        if (TextUtils.isEmpty(continuation)) {
            return this.client.postBrowse(headers, Client.API_BROWSE_URL + key, body);
        } else {
            return this.client.postBrowse(headers, Client.BROWSE_CONTINUATION_URL + continuation + "&continuation=" + continuation + "&prettyPrint=false&key=" + key, body);
        }
    }

    /**
     * Same body and URL as searchSongs but without the fixed params value. It is sent as the WEB
     * client through postMusicSearch, so the reply parses as MusicSearchResult. No headers are
     * set.
     */
    public Observables<MusicSearchResult> searchWeb(String query, String continuation, String hl, String gl, String clientVersion, String key) {
        JsonObject postParamsJson = new JsonObject();
        if (!TextUtils.isEmpty(query)) {
            postParamsJson.addProperty("query", query);
        }
        if (!TextUtils.isEmpty(continuation)) {
            postParamsJson.addProperty("continuation", continuation);
        }

        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB");
        client.addProperty("clientVersion", clientVersion);
        context.add("client", client);

        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", false);
        context.add("user", user);

        postParamsJson.add("context", context);

        RequestBody body = RequestBody.create(null, postParamsJson.toString());
        Map<String, String> headers = new HashMap<>();
        return this.client.postMusicSearch(headers, Client.SEARCH_URL + key, body);
    }

    /**
     * GET of DEFAULT_PAGE_URL with the same fixed User-Agent as getStartPage.
     */
    public Observables<HtmlPage> getDefaultPage() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 (Windows NT 5.1; U; en; rv:1.8.1) Gecko/20061208 Firefox/2.0.0 Opera 9.50");

        return this.client.getHtml(headers, Client.DEFAULT_PAGE_URL);
    }

    /**
     * GET of a lyric endpoint. The url argument is placed, unencoded, as the songmid query value,
     * and every other query value is fixed. A referer header is sent alongside the fixed
     * User-Agent. Any & or space in the argument would change the query string.
     */
    public Observables<LyricInfo> getQqLyrics(String url) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 (Windows NT 5.1; U; en; rv:1.8.1) Gecko/20061208 Firefox/2.0.0 Opera 9.50");
        headers.put("referer", "https://y.qq.com/portal/player.html");
        return this.client.getLyrics(headers, "https://c.y.qq.com/lyric/fcgi-bin/fcg_query_lyric_new.fcg?-=MusicJsonCallback_lrc&pcachetime=1575960972454&songmid=" + url + "&g_tk=5381&loginUin=1152921504787087510&hostUin=0&format=json&inCharset=utf8&outCharset=utf-8&notice=0&platform=yqq.json&needNewCode=0");
    }

    /**
     * musicId is appended unencoded as the musicId query value. The header map is empty.
     */
    public Observables<LyricInfo2> getKuwoLyrics(String musicId) {
        HashMap<String, String> headers = new HashMap<>();
        return this.client.getKuwo(headers, "https://m.kuwo.cn/newh5/singles/songinfoandlrc?musicId=" + musicId);
    }

    /**
     * GET of HOME_FEED_URL with the same fixed User-Agent as getStartPage.
     */
    public Observables<HtmlPage> getHomeFeed() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 (Windows NT 5.1; U; en; rv:1.8.1) Gecko/20061208 Firefox/2.0.0 Opera 9.50");

        return this.client.getHtml(headers, Client.HOME_FEED_URL);
    }

    /**
     * The url argument is the search text. It is placed, unencoded, as the w query value, and the
     * other values are fixed. The reply shares the LyricInfo type and getLyrics call with
     * getQqLyrics.
     */
    public Observables<LyricInfo> searchQq(String url) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 (Windows NT 5.1; U; en; rv:1.8.1) Gecko/20061208 Firefox/2.0.0 Opera 9.50");
        return this.client.getLyrics(headers, "https://c.y.qq.com/soso/fcgi-bin/search_cp?t=0&aggr=1&cr=1&catZhida=1&lossless=0&flag_qc=0&p=1&w=" + url + "&n=10&g_tk=938407465&loginUin=0&hostUin=0&format=json&inCharset=utf8&outCharset=utf-8&notice=0&platform=yqq&needNewCode=0");
    }

    /**
     * GET of CHART_URL with an empty header map. It shares getChart and the InitialData type with
     * fetchCategories.
     */
    public Observables<InitialData> fetchChartList() {
        HashMap<String, String> headers = new HashMap<>();
        return this.client.getChart(headers, Client.CHART_URL);
    }

    /**
     * keyword is placed, unencoded, as the all query value in a fixed query string. client here is
     * the transport field.
     */
    public Observables<LyricInfo2> searchKuwo(String keyword) {
        HashMap<String, String> headers = new HashMap<>();
        return client.getKuwo(headers, "https://search.kuwo.cn/r.s?client=kt&all=" + keyword + "&pn=0&rn=10&uid=221260053&ver=kwplayer_ar_99.99.99.99&vipver=1&ft=music&cluster=0&strategy=2012&encoding=utf8&rformat=json&vermerge=1&mobi=1");
    }

    /**
     * Unlike fetchChartList, sends Origin and Referer headers, both set to ORIGIN.
     */
    public Observables<InitialData> fetchCategories() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Origin", Client.ORIGIN);
        headers.put("Referer", Client.ORIGIN);

        return this.client.getChart(headers, Client.CATEGORIES_URL);
    }

    /**
     * A WEB_REMIX browse that also carries visitorData in the client block and in the
     * x-goog-visitor-id header when it is non-empty. The reply is parsed as BrowsePage through
     * postBrowsePage.
     */
    public Observables<BrowsePage> browseMusicAuthed(String browseId, String params, String visitorData, String hl, String gl, String clientVersion, String key) {
        JsonObject postParamsJson = new JsonObject();
        postParamsJson.addProperty("browseId", browseId);

        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("clientVersion", clientVersion);
        client.addProperty("experimentsToken", "");
        client.add("experimentIds", new JsonArray());
        client.add("locationInfo", new JsonObject());
        client.add("musicAppInfo", new JsonObject());
        if (!TextUtils.isEmpty(visitorData)) {
            client.addProperty("visitorData", visitorData);
        }
        context.add("client", client);

        context.add("capabilities", new JsonObject());

        JsonObject request = new JsonObject();
        request.add("internalExperimentFlags", new JsonArray());
        request.add("sessionIndex", new JsonObject());
        context.add("request", request);

        context.add("activePlayers", new JsonObject());

        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", false);
        context.add("user", user);

        postParamsJson.add("context", context);

        // params is added after context. Gson's JsonObject keeps insertion order, so params
        // serializes last; the order of keys does not change the JSON's meaning.
        if (!TextUtils.isEmpty(params)) {
            postParamsJson.addProperty("params", params);
        }

        RequestBody body = RequestBody.create(null, postParamsJson.toString());

        Map<String, String> headers = new HashMap<>();
        headers.put("origin", Client.ORIGIN);
        headers.put("referer", Client.MUSIC_REFERER);
        // The odd casing of this header name does not matter, since HTTP header names are
        // case-insensitive.
        headers.put("content-Type", "application/json");
        if (!TextUtils.isEmpty(visitorData)) {
            headers.put("x-goog-visitor-id", visitorData);
        }

        return this.client.postBrowsePage(headers, Client.API_BROWSE_URL + key, body);
    }

    /**
     * Player request as ANDROID_MUSIC, with contentCheckOk and racyCheckOk set to true and a
     * playbackContext that asks for HTML5. Its context has only a client block and no user block.
     * No headers are set. The URL has the same shape as in fetchPlayer.
     */
    public Observables<PlayerResponse> fetchPlayerMusic(String id, String hl, String gl, String clientVersion, String params, String key) {
        JsonObject postParamsJson = new JsonObject();
        postParamsJson.addProperty("videoId", id);
        postParamsJson.addProperty("contentCheckOk", true);
        postParamsJson.addProperty("racyCheckOk", true);

        JsonObject playbackContext = new JsonObject();
        JsonObject contentPlaybackContext = new JsonObject();
        contentPlaybackContext.addProperty("html5Preference", "HTML5_PREF_WANTS");
        playbackContext.add("contentPlaybackContext", contentPlaybackContext);
        postParamsJson.add("playbackContext", playbackContext);

        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "ANDROID_MUSIC");
        client.addProperty("clientVersion", clientVersion);
        context.add("client", client);
        postParamsJson.add("context", context);

        RequestBody body = RequestBody.create(null, postParamsJson.toString());
        Map<String, String> headers = new HashMap<>();
        return this.client.postPlayer(headers, Client.PLAYER_URL + key + "&prettyPrint=false", body);
    }

    /**
     * Same body and headers as browseMusic, sent through postPlaylist so the reply parses as
     * Playlist.
     */
    public Observables<Playlist> browseMusicPage(String browseId, String params, String hl, String gl, String clientVersion, String key) {
        JsonObject postParamsJson = new JsonObject();
        postParamsJson.addProperty("browseId", browseId);
        if (!TextUtils.isEmpty(params)) {
            postParamsJson.addProperty("params", params);
        }

        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("clientVersion", clientVersion);
        client.addProperty("experimentsToken", "");
        client.add("experimentIds", new JsonArray());
        client.add("locationInfo", new JsonObject());
        client.add("musicAppInfo", new JsonObject());
        context.add("client", client);

        context.add("capabilities", new JsonObject());

        JsonObject request = new JsonObject();
        request.add("internalExperimentFlags", new JsonArray());
        request.add("sessionIndex", new JsonObject());
        context.add("request", request);

        context.add("activePlayers", new JsonObject());

        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", false);
        context.add("user", user);

        postParamsJson.add("context", context);
        RequestBody body = RequestBody.create(null, postParamsJson.toString());
        Map<String, String> headers = new HashMap<>();
        headers.put("origin", Client.ORIGIN);
        headers.put("referer", Client.MUSIC_REFERER);
        headers.put("Content-Type", "application/json");

        return this.client.postPlaylist(headers, Client.API_BROWSE_URL + key, body);
    }

    /**
     * Player request as the IOS client, with the device model added to the client block and the
     * same content checks as fetchPlayerMusic. Origin, Referer and Content-Type are sent along
     * with a composed User-Agent.
     */
    public Observables<PlayerResponse> fetchIosPlayer(String id, String hl, String gl, String iosYoutubeClientVersion, String deviceModel, String key) {
        JsonObject postParamsJson = new JsonObject();
        postParamsJson.addProperty("videoId", id);
        postParamsJson.addProperty("contentCheckOk", true);
        postParamsJson.addProperty("racyCheckOk", true);

        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "IOS");
        client.addProperty("deviceModel", deviceModel);
        client.addProperty("clientVersion", iosYoutubeClientVersion);
        context.add("client", client);

        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", false);
        context.add("user", user);

        postParamsJson.add("context", context);
        RequestBody body = RequestBody.create(null, postParamsJson.toString());
        Map<String, String> headers = new HashMap<>();
        headers.put("Origin", Client.ORIGIN);
        headers.put("Referer", Client.REFERER);
        headers.put("Content-Type", "application/json");
        // The User-Agent is a fixed prefix, then "/" and the version, then the device model and gl
        // in parentheses around fixed OS text. For example, version V, model M and gl US end in
        // "/V(M; U; CPU iOS 15_6 like Mac OS X; US)", with no space before the parenthesis.
        headers.put("User-Agent", "com.google.ios.youtube/" + iosYoutubeClientVersion + "(" + deviceModel + "; U; CPU iOS 15_6 like Mac OS X; " + gl + ")");
        return this.client.postPlayer(headers, Client.PLAYER_URL + key + "&prettyPrint=false", body);
    }

    /**
     * GET of LIBRARY_URL through the transport field, with an empty header map.
     */
    public Observables<CoverResponse> fetchLibraryPage() {
        HashMap<String, String> headers = new HashMap<>();
        return client.getLibrary(headers, Client.LIBRARY_URL);
    }

    /**
     * A reduced WEB_REMIX search. Only query is optional in the body, and there is no continuation
     * or visitorData handling. The client block lacks experimentIds, locationInfo and
     * musicAppInfo. The reply parses as LoadError through postSearchFeed.
     */
    public Observables<LoadError> searchFeed(String query, String hl, String gl,  String clientVersion, String key) {
        JsonObject postParamsJson = new JsonObject();
        if (!TextUtils.isEmpty(query)) {
            postParamsJson.addProperty("query", query);
        }

        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("platform", "DESKTOP");
        client.addProperty("utcOffsetMinutes", "0");
        client.addProperty("clientVersion", clientVersion);
        client.addProperty("experimentsToken", "");
        context.add("client", client);

        context.add("capabilities", new JsonObject());

        JsonObject request = new JsonObject();
        request.add("internalExperimentFlags", new JsonArray());
        // The request block carries useSsl true and an empty flags array, but no sessionIndex,
        // unlike the other WEB_REMIX request blocks.
        request.addProperty("useSsl", true);
        context.add("request", request);

        context.add("activePlayers", new JsonObject());

        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", false);
        context.add("user", user);

        postParamsJson.add("context", context);
        RequestBody body = RequestBody.create(null, postParamsJson.toString());
        Map<String, String> headers = new HashMap<>();
        headers.put("Origin", Client.ORIGIN);
        headers.put("Referer", Client.REFERER);
        headers.put("Content-Type", "application/json");

        // Uses the same first-page URL as searchMusic, SEARCH_API_URL + key.
        return this.client.postSearchFeed(headers, Client.SEARCH_API_URL + key, body);
    }
}
