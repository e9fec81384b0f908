// Stands in for the video site (www.youtube.com and its image, media and suggestion hosts): a small HTTP
// server on 127.0.0.1 that answers the site's JSON API (youtubei/v1/...), search suggestions, media bytes
// and images from site-data.json plus in-memory user state. The app reaches it because its OkHttp client
// sends the site's hosts here (system property site.url); paths and queries are the site's own.
package site;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import site.SiteData.Account;
import site.SiteData.Channel;
import site.SiteData.Entry;
import site.SiteData.Playlist;
import site.SiteData.Video;

public final class SiteServer {
    static final String CLIENT_VERSION = "2.20230801.00.00";
    static final String VISITOR_DATA = "CgtTaXRlU3RhbmRJbg%3D%3D";
    static final String TRENDING_PARAMS = "4gIOGgxtb3N0X3BvcHVsYXI%3D";
    static final String[] EXPLORE_PARAMS = {TRENDING_PARAMS, "4gINGgt5dG1hX2NoYXJ0cw",
            "4gIcGhpnYW1pbmdfY29ycHVzX21vc3RfcG9wdWxhcg", "4gIKGgh0cmFpbGVycw"};
    static final String[] EXPLORE_TITLES = {"Now", "Music", "Gaming", "Movies"};
    static final String[] EXPLORE_CATEGORIES = {"", "music", "gaming", "films"};
    // Channel tabs: title, params the app and the extractor send, word inside the decoded params.
    static final String[][] CHANNEL_TABS = {
            {"Home", "EghmZWF0dXJlZPIGBAoCMgA", "featured"},
            {"Videos", "EgZ2aWRlb3M%3D", "videos"},
            {"Shorts", "EgZzaG9ydHPyBgUKA5oBAA%3D%3D", "shorts"},
            {"Live", "EgdzdHJlYW1z8gYECgJ6AA%3D%3D", "streams"},
            {"Playlists", "EglwbGF5bGlzdHMgAQ%3D%3D", "playlists"},
            {"Channels", "EghjaGFubmVsc_IGBAoCUgA%3D", "channels"}};
    static final String PNG_BASE64 = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAJCAIAAAC0SDtlAAAAEklEQVR42mOYQCJgGNUwKDQAAFt48wFF8J9QAAAAAElFTkSuQmCC";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final boolean LOG = Boolean.getBoolean("site.log");

    private final SiteData data = SiteData.load();
    private final HttpServer server;
    private final ExecutorService pool;

    private SiteServer(final int port, final boolean daemon) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            final Thread t = new Thread(r, "site-stand-in");
            t.setDaemon(daemon);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 = a free port). */
    public static SiteServer start(final int port) throws IOException {
        return new SiteServer(port, true);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Empties the trending list (a site where nothing trends). */
    public void clearTrending() {
        data.trending.clear();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(final String[] args) throws IOException {
        final SiteServer s = new SiteServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, false);
        System.out.println(s.baseUrl());
    }

    /** The sign-in cookies of account 0 or 1 (what a finished sign-in leaves for .youtube.com). */
    public static String signInCookies(final int account) {
        return "SAPISID=sapisid-acct" + account + "; __Secure-3PAPISID=sapisid-acct" + account
                + "; SID=sid-acct" + account + "; HSID=hsid-acct" + account + "; SSID=ssid-acct" + account
                + "; APISID=apisid-acct" + account + "; LOGIN_INFO=login-acct" + account;
    }

    public static String accountName(final int account) {
        return SiteData.load().accounts.get(account).name;
    }

    public static String accountEmail(final int account) {
        return SiteData.load().accounts.get(account).email;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final class Reply {
        int code = 200;
        String type = "application/json; charset=UTF-8";
        byte[] body;
        final Map<String, List<String>> headers = new LinkedHashMap<>();
    }

    /** An HTTP error with the site's JSON error body. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(final int code, final String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(final HttpExchange ex) throws IOException {
        Reply r;
        try {
            final String path = ex.getRequestURI().getPath();
            final Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            final boolean post = "POST".equals(ex.getRequestMethod());
            final String body = post ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : "";
            if (LOG) System.err.println("site: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body);
            try {
                synchronized (data) {
                    r = route(ex, path, query, post, body);
                }
            } catch (final Fail f) {
                r = json(f.code, o("error", o("code", f.code, "message", f.getMessage(),
                        "status", f.code == 401 ? "UNAUTHENTICATED" : f.code == 404 ? "NOT_FOUND" : "INVALID_ARGUMENT")));
            }
        } catch (final RuntimeException e) {
            e.printStackTrace();
            r = json(500, o("error", o("code", 500, "message", String.valueOf(e), "status", "INTERNAL")));
        }
        r.headers.forEach((k, v) -> ex.getResponseHeaders().put(k, v));
        // A HEAD answer carries no body, so the server leaves its length out unless set here.
        if ("HEAD".equals(ex.getRequestMethod())) ex.getResponseHeaders().set("Content-Length", "" + r.body.length);
        ex.getResponseHeaders().set("Content-Type", r.type);
        final boolean empty = r.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(r.code, empty ? -1 : r.body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body);
            }
        }
        ex.close();
    }

    private static Map<String, String> query(final String raw) {
        final Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (final String part : raw.split("&")) {
                final int eq = part.indexOf('=');
                q.put(decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : decode(part.substring(eq + 1)));
            }
        }
        return q;
    }

    private static String decode(final String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Reply json(final int code, final JsonElement body) {
        final Reply r = new Reply();
        r.code = code;
        r.body = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private static Reply text(final String type, final String body) {
        final Reply r = new Reply();
        r.type = type;
        r.body = body.getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private Reply route(final HttpExchange ex, final String path, final Map<String, String> q, final boolean post,
                        final String body) {
        if (post && path.startsWith("/youtubei/v1/")) {
            final JsonObject b = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            return json(200, api(path.substring("/youtubei/v1/".length()), b, account(ex.getRequestHeaders())));
        }
        if (post) throw new Fail(404, "Not found");
        if (path.equals("/complete/search")) return suggestions(q);
        if (path.equals("/signin")) return signIn(q);
        if (path.startsWith("/videoplayback")) return media(q);
        // Any other GET is an image (thumbnail, avatar, banner): a tiny plain PNG.
        final Reply png = new Reply();
        png.type = "image/png";
        png.body = Base64.getDecoder().decode(PNG_BASE64);
        return png;
    }

    private Account account(final Headers headers) {
        final List<String> cookies = headers.get("Cookie");
        if (cookies == null) return null;
        for (final String header : cookies) {
            for (final String c : header.split(";")) {
                final String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && (kv[0].equals("SAPISID") || kv[0].equals("__Secure-3PAPISID"))
                        && kv[1].startsWith("sapisid-acct")) {
                    try {
                        final int i = Integer.parseInt(kv[1].substring("sapisid-acct".length()));
                        if (i >= 0 && i < data.accounts.size()) return data.accounts.get(i);
                    } catch (final NumberFormatException ignored) {
                        // not one of ours
                    }
                }
            }
        }
        return null;
    }

    /** GET /signin?account=N: sets the sign-in cookies of account N. */
    private Reply signIn(final Map<String, String> q) {
        final int i = Integer.parseInt(q.getOrDefault("account", "0"));
        if (i < 0 || i >= data.accounts.size()) throw new Fail(400, "no such account");
        final Reply r = text("text/html; charset=UTF-8", "<html><body>Signed in as " + data.accounts.get(i).name
                + "</body></html>");
        final List<String> set = new ArrayList<>();
        for (final String c : signInCookies(i).split("; ")) {
            set.add(c + "; Domain=.youtube.com; Path=/; Max-Age=31536000");
        }
        r.headers.put("Set-Cookie", set);
        return r;
    }

    /** Media bytes for the stream URLs handed out by player: 8 KB that start like an mp4 file. */
    private static Reply media(final Map<String, String> q) {
        final Reply r = new Reply();
        r.type = "140".equals(q.get("itag")) ? "audio/mp4" : "video/mp4";
        r.body = new byte[8192];
        long seed = (q.getOrDefault("id", "") + q.getOrDefault("itag", "")).hashCode();
        for (int i = 0; i < r.body.length; i++) {
            seed = seed * 6364136223846793005L + 1442695040888963407L;
            r.body[i] = (byte) (seed >>> 56);
        }
        final byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        System.arraycopy(head, 0, r.body, 0, head.length);
        return r;
    }

    private Reply suggestions(final Map<String, String> q) {
        final String text = q.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        final Set<String> starts = new LinkedHashSet<>(), has = new LinkedHashSet<>();
        if (!text.isEmpty()) {
            final List<String> names = new ArrayList<>();
            data.channels.forEach(c -> names.add(c.name));
            data.videoById.values().forEach(v -> names.add(v.title));
            data.publicPlaylists.forEach(p -> names.add(p.title));
            for (final String n : names) {
                final String l = n.toLowerCase(Locale.ROOT);
                if (l.startsWith(text)) {
                    starts.add(l);
                } else if (l.contains(text)) {
                    has.add(l);
                }
            }
        }
        starts.addAll(has);
        final JsonArray list = new JsonArray();
        starts.stream().limit(10).forEach(s -> list.add(a(s, 0, a(512))));
        final String body = GSON.toJson(a(text, list, o("k", 1)));
        final String jsonp = q.get("jsonp");
        return jsonp == null ? text("application/json; charset=UTF-8", body)
                : text("text/javascript; charset=UTF-8", jsonp + "(" + body + ")");
    }

    // ------------------------------------------------------------------ InnerTube API

    private JsonObject api(final String endpoint, final JsonObject b, final Account a) {
        switch (endpoint) {
            case "browse":
                return b.has("continuation") ? continuation(str(b, "continuation"), a) : browse(b, a);
            case "search":
                return b.has("continuation") ? continuation(str(b, "continuation"), a) : search(b);
            case "next":
                return b.has("continuation") ? continuation(str(b, "continuation"), a) : next(b, a);
            case "player":
                return player(b, a);
            case "guide":
                return guide(a);
            case "account/account_menu":
                return accountMenu(a);
            case "subscription/subscribe":
            case "subscription/unsubscribe":
                return subscribe(b, signedIn(a), endpoint.endsWith("/subscribe"));
            case "like/like":
            case "like/removelike":
                return like(b, signedIn(a), endpoint.equals("like/like"));
            case "playlist/get_add_to_playlist":
                return addToPlaylistSheet(b, signedIn(a));
            case "playlist/create":
                return createPlaylist(b, signedIn(a));
            case "playlist/delete":
                return deletePlaylist(b, signedIn(a));
            case "browse/edit_playlist":
                return editPlaylist(b, signedIn(a));
            case "feedback":
                return feedback(b, signedIn(a));
            case "navigation/resolve_url":
                return resolveUrl(str(b, "url"));
            default:
                throw new Fail(404, "Unknown endpoint " + endpoint);
        }
    }

    private static Account signedIn(final Account a) {
        if (a == null) throw new Fail(401, "Sign in required");
        return a;
    }

    private static String str(final JsonObject o, final String key) {
        final JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static List<String> strings(final JsonObject o, final String key) {
        final List<String> out = new ArrayList<>();
        final JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.isJsonPrimitive() ? x.getAsString() : ""));
        }
        return out;
    }

    /** The words in base64 params, e.g. "EgZ2aWRlb3M%3D" → "\u0012\u0006videos". */
    private static String decodeParams(final String params) {
        final String p = params.replace("%3D", "").replace("%3d", "").replace("=", "").replace('+', '-').replace('/', '_');
        try {
            return new String(Base64.getUrlDecoder().decode(p), StandardCharsets.ISO_8859_1);
        } catch (final IllegalArgumentException e) {
            return "";
        }
    }

    private JsonObject browse(final JsonObject b, final Account a) {
        final String id = str(b, "browseId");
        final String params = str(b, "params");
        switch (id) {
            case "FEwhat_to_watch":
                return feedPage("Home", "home", a);
            case "FEsubscriptions":
                return feedPage("Subscriptions", "subs", a);
            case "FEtrending":
                return trending(params);
            case "FEhistory":
                return history(a);
            case "FElibrary":
                return library(a);
            case "FEchannels":
                return allSubscriptions(a);
            case "SPaccount_overview":
                return accountOverview(a);
            default:
                break;
        }
        if (id.startsWith("VL")) return playlistPage(id.substring(2), a);
        final Channel c = data.channelById.get(id);
        if (c == null) throw new Fail(404, "Requested entity was not found.");
        return channelPage(c, params, a);
    }

    // ------------------------------------------------------------------ lists and continuations

    private static final class Page {
        List<JsonObject> items;
        JsonObject cont;

        JsonArray withCont() {
            final JsonArray arr = list(items);
            if (cont != null) arr.add(cont);
            return arr;
        }

        /** The items in one itemSectionRenderer, then the continuation (history and search). */
        JsonArray inSection() {
            final JsonArray arr = a(o("itemSectionRenderer", o("contents", list(items))));
            if (cont != null) arr.add(cont);
            return arr;
        }
    }

    static String token(final String kind, final Account a, final int offset, final String key) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(
                (kind + ":" + (a == null ? -1 : a.index) + ":" + offset + ":" + key).getBytes(StandardCharsets.UTF_8));
    }

    private Page page(final String kind, final Account a, final String key, final int offset) {
        final List<JsonObject> all = items(kind, a, key);
        final int size = data.pageSize(kind.equals("chs") ? "shorts" : kind.equals("chl") ? "live"
                : kind.equals("cm") ? "comments" : Set.of("chp", "chc").contains(kind) ? "grid" : "video");
        final Page p = new Page();
        p.items = new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + size, all.size())));
        if (offset + size < all.size()) {
            p.cont = o("continuationItemRenderer", o("trigger", "CONTINUATION_TRIGGER_ON_ITEM_SHOWN",
                    "continuationEndpoint", o("continuationCommand", o("token", token(kind, a, offset + size, key),
                            "request", "CONTINUATION_REQUEST_TYPE_BROWSE"))));
        }
        return p;
    }

    /** Every entry of one list, as the site renders it in that list. */
    private List<JsonObject> items(final String kind, final Account a, final String key) {
        final List<JsonObject> out = new ArrayList<>();
        final Channel c = data.channelById.get(key);
        switch (kind) {
            case "home": {
                // Live streams first, then the channels' videos taken in turn.
                final List<Video> vs = new ArrayList<>();
                data.channels.forEach(ch -> ch.live.stream().filter(Video::liveNow).forEach(vs::add));
                final int max = data.channels.stream().mapToInt(ch -> ch.videos.size()).max().orElse(0);
                for (int i = 0; i < max; i++) {
                    for (final Channel ch : data.channels) {
                        if (i < ch.videos.size()) vs.add(ch.videos.get(i));
                    }
                }
                vs.forEach(v -> out.add(richItem("videoRenderer", videoRenderer(v))));
                break;
            }
            case "subs":
                if (a != null) {
                    final List<Video> vs = new ArrayList<>();
                    a.subscriptions.stream().map(data.channelById::get).filter(ch -> ch != null).forEach(ch -> {
                        vs.addAll(ch.videos);
                        vs.addAll(ch.live);
                    });
                    vs.sort((x, y) -> x.liveNow() != y.liveNow() ? (x.liveNow() ? -1 : 1) : x.days - y.days);
                    vs.forEach(v -> out.add(richItem("videoRenderer", videoRenderer(v))));
                }
                break;
            case "chv":
                c.videos.forEach(v -> out.add(richItem("videoRenderer", videoRenderer(v))));
                break;
            case "chs":
                c.shorts.forEach(v -> out.add(richItem("reelItemRenderer", reelItemRenderer(v))));
                break;
            case "chl":
                c.live.forEach(v -> out.add(richItem("videoRenderer", videoRenderer(v))));
                break;
            case "chp":
                channelPlaylists(c).forEach(p -> out.add(o("gridPlaylistRenderer", gridPlaylistRenderer(p))));
                break;
            case "chc":
                data.channels.stream().filter(ch -> ch != c)
                        .forEach(ch -> out.add(o("gridChannelRenderer", channelRenderer(ch))));
                break;
            case "hist":
                if (a != null) {
                    a.history.stream().map(data.videoById::get).filter(v -> v != null)
                            .forEach(v -> out.add(o("videoRenderer", videoRenderer(v))));
                }
                break;
            case "lib":
                if (a != null) {
                    a.playlists.forEach(p -> out.add(o("gridPlaylistRenderer", gridPlaylistRenderer(p))));
                    a.saved.stream().map(data::findPlaylist).filter(p -> p != null && SiteData.canRead(p, a))
                            .forEach(p -> out.add(o("gridPlaylistRenderer", gridPlaylistRenderer(p))));
                }
                break;
            case "allsubs":
                if (a != null) {
                    a.subscriptions.stream().map(data.channelById::get).filter(ch -> ch != null)
                            .forEach(ch -> out.add(o("channelRenderer", channelRenderer(ch))));
                }
                break;
            case "pl": {
                final Playlist p = "WL".equals(key) ? (a == null ? null : a.watchLater) : data.findPlaylist(key);
                if (p != null && SiteData.canRead(p, a)) {
                    for (int i = 0; i < p.entries.size(); i++) {
                        out.add(o("playlistVideoRenderer", playlistVideoRenderer(p, i)));
                    }
                }
                break;
            }
            case "search":
                out.addAll(searchItems(key.substring(0, key.indexOf(':')), key.substring(key.indexOf(':') + 1)));
                break;
            case "cm":
                out.addAll(comments(data.videoById.get(key)));
                break;
            default:
                throw new Fail(400, "Unknown list " + kind);
        }
        return out;
    }

    private static JsonObject richItem(final String renderer, final JsonObject item) {
        return o("richItemRenderer", o("content", o(renderer, item)));
    }

    private JsonObject continuation(final String token, final Account signedIn) {
        final String[] parts;
        final String kind;
        Account a;
        final int offset;
        try {
            parts = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8).split(":", 4);
            kind = parts[0];
            final int acct = Integer.parseInt(parts[1]);
            a = acct >= 0 && acct < data.accounts.size() ? data.accounts.get(acct) : null;
            offset = Integer.parseInt(parts[2]);
        } catch (final RuntimeException e) {
            throw new Fail(400, "Invalid continuation token");
        }
        if (kind.startsWith("ch") && !data.channelById.containsKey(parts[3])) {
            throw new Fail(400, "Invalid continuation token");
        }
        // History, library and playlist pages answer for the account signed in on this request.
        if (Set.of("hist", "lib", "pl").contains(kind)) a = signedIn;
        final Page p = page(kind, a, parts[3], offset);
        switch (kind) {
            case "hist":
            case "search":
                return o("responseContext", responseContext(), kind.equals("hist") ? "onResponseReceivedActions"
                        : "onResponseReceivedCommands", a(o("appendContinuationItemsAction", o("continuationItems", p.inSection()))));
            case "cm":
                if (offset == 0) {
                    final Video v = data.videoById.get(parts[3]);
                    final int count = v == null || data.noComments.contains(v.id) ? 0 : data.commentsPerVideo;
                    return o("responseContext", responseContext(), "onResponseReceivedEndpoints", a(
                            o("reloadContinuationItemsCommand", o("targetId", "comments-section", "continuationItems",
                                    a(o("commentsHeaderRenderer", o("countText", runs(String.valueOf(count), " Comments"),
                                            "commentsCount", simple(String.valueOf(count))))))),
                            o("reloadContinuationItemsCommand", o("targetId", "comments-section",
                                    "continuationItems", p.withCont()))));
                }
                return o("responseContext", responseContext(), "onResponseReceivedEndpoints",
                        a(o("appendContinuationItemsAction", o("continuationItems", p.withCont()))));
            default:
                final JsonObject out = o("responseContext", responseContext(), "onResponseReceivedActions",
                        a(o("appendContinuationItemsAction", o("continuationItems", p.withCont()))));
                if (kind.startsWith("ch")) out.add("metadata", channelMetadata(data.channelById.get(parts[3])));
                return out;
        }
    }

    // ------------------------------------------------------------------ browse pages

    private static JsonObject responseContext() {
        return o("visitorData", VISITOR_DATA, "serviceTrackingParams",
                a(o("service", "CSI", "params", a(o("key", "cver", "value", CLIENT_VERSION)))));
    }

    /** sectionListRenderer holding one itemSectionRenderer with the given contents. */
    private static JsonObject section(final Object... contents) {
        return o("sectionListRenderer", o("contents", a(o("itemSectionRenderer", o("contents", a(contents))))));
    }

    private static JsonObject tabs(final Object... tabs) {
        return o("twoColumnBrowseResultsRenderer", o("tabs", a(tabs)));
    }

    private static JsonObject feedHeader(final String title) {
        return o("feedTabbedHeaderRenderer", o("title", runs(title)));
    }

    private JsonObject feedPage(final String title, final String kind, final Account a) {
        return o("responseContext", responseContext(), "header", feedHeader(title),
                "contents", tabs(o("tabRenderer", o("title", title, "selected", true,
                        "content", o("richGridRenderer", o("contents", page(kind, a, "", 0).withCont()))))));
    }

    private JsonObject trending(final String params) {
        final String words = decodeParams(params);
        final int selected = words.contains("ytma_charts") ? 1 : words.contains("gaming") ? 2
                : words.contains("trailers") ? 3 : 0;
        final JsonArray tabs = new JsonArray();
        for (int t = 0; t < EXPLORE_PARAMS.length; t++) {
            final String category = EXPLORE_CATEGORIES[t];
            final List<Video> vs = t == 0 ? data.trending : data.regularVideos().stream()
                    .filter(v -> category.equals(v.category)).collect(Collectors.toList());
            final JsonArray items = new JsonArray();
            vs.forEach(v -> items.add(o("videoRenderer", videoRenderer(v))));
            tabs.add(o("tabRenderer", o("title", EXPLORE_TITLES[t], "selected", t == selected,
                    "endpoint", o("browseEndpoint", o("browseId", "FEtrending", "params", EXPLORE_PARAMS[t])),
                    "content", section(o("shelfRenderer", o("content", o("expandedShelfContentsRenderer",
                            o("items", items))))))));
        }
        return o("header", feedHeader("Trending"), "contents", o("twoColumnBrowseResultsRenderer", o("tabs", tabs)));
    }

    private JsonObject history(final Account a) {
        final Page p = page("hist", a, "", 0);
        final JsonArray actions = new JsonArray();
        if (a != null) {
            actions.add(o("buttonRenderer", o("text", runs("Clear all watch history"), "navigationEndpoint",
                    o("confirmDialogEndpoint", o("content", o("confirmDialogRenderer", o(
                            "title", runs("Clear watch history?"),
                            "confirmButton", o("buttonRenderer", o("text", runs("Clear watch history"))),
                            "confirmEndpoint", o("feedbackEndpoint", o("feedbackToken", data.historyToken(a),
                                    "uiActions", o("hideEnclosingContainer", true))))))))));
        }
        return o("responseContext", responseContext(), "header", feedHeader("History"), "contents", o(
                "twoColumnBrowseResultsRenderer", o("tabs", a(o("tabRenderer", o("selected", true, "title", "History",
                        "content", o("sectionListRenderer", o("header", o("textHeaderRenderer", o("title",
                                runs("Watch history"))), "contents", p.items.isEmpty() ? a() : p.inSection()))))),
                        "secondaryContents", o("browseFeedActionsRenderer", o("contents", actions)))));
    }

    private JsonObject library(final Account a) {
        // The app reads the third section: history and watch later shelves come first on the site.
        final JsonObject playlists = section(o("shelfRenderer", o("title", runs("Playlists"),
                "content", o("gridRenderer", o("items", page("lib", a, "", 0).withCont())))));
        final JsonArray sections = playlists.getAsJsonObject("sectionListRenderer").getAsJsonArray("contents");
        sections.add(sections.get(0));
        sections.set(0, o("itemSectionRenderer", o("contents", a())));
        sections.add(sections.get(1));
        sections.set(1, o("itemSectionRenderer", o("contents", a())));
        return o("responseContext", responseContext(), "header", feedHeader("Library"),
                "contents", tabs(o("tabRenderer", o("selected", true, "title", "Library", "content", playlists))));
    }

    private JsonObject allSubscriptions(final Account a) {
        return o("responseContext", responseContext(), "header", feedHeader("All subscriptions"),
                "contents", tabs(o("tabRenderer", o("selected", true, "title", "Channels",
                        "content", section(o("shelfRenderer", o("content", o("expandedShelfContentsRenderer",
                                o("items", page("allsubs", a, "", 0).withCont())))))))));
    }

    private JsonObject accountOverview(final Account a) {
        if (a == null) return new JsonObject();
        return o("contents", tabs(o("tabRenderer", o("selected", true, "content", section(o("pageIntroductionRenderer",
                o("headerText", runs("Account"), "bodyText", runs("Signed in as ", a.email))))))));
    }

    private JsonObject channelMetadata(final Channel c) {
        return o("channelMetadataRenderer", o("title", c.name, "description", c.about, "externalId", c.id,
                "channelUrl", "https://www.youtube.com/channel/" + c.id, "vanityChannelUrl",
                "http://www.youtube.com/" + c.handle, "avatar", o("thumbnails", a(image(c.avatar, 176, 176))),
                "isFamilySafe", true));
    }

    private JsonObject channelPage(final Channel c, final String params, final Account a) {
        final String words = decodeParams(params);
        int selected = 0;
        for (int t = 1; t < CHANNEL_TABS.length; t++) {
            if (words.contains(CHANNEL_TABS[t][2])) selected = t;
        }
        final JsonArray tabs = new JsonArray();
        for (int t = 0; t < CHANNEL_TABS.length; t++) {
            final JsonObject tab = o("title", CHANNEL_TABS[t][0], "selected", t == selected, "endpoint",
                    o("browseEndpoint", o("browseId", c.id, "params", CHANNEL_TABS[t][1], "canonicalBaseUrl",
                            "/" + c.handle)));
            if (t == selected) tab.add("content", channelTabContent(c, t, a));
            tabs.add(o("tabRenderer", tab));
        }
        final boolean subscribed = a != null && a.subscriptions.contains(c.id);
        return o("responseContext", responseContext(),
                "header", o("c4TabbedHeaderRenderer", o("channelId", c.id, "title", c.name,
                        "navigationEndpoint", browseNav(c),
                        "avatar", o("thumbnails", a(image(c.avatar, 176, 176), image(c.avatar.replace("=s176", "=s88"), 88, 88),
                                image(c.avatar.replace("=s176", "=s48"), 48, 48))),
                        "banner", o("thumbnails", a(image(c.banner, 1060, 175), image(c.banner.replace("w1060", "w2120"), 2120, 351))),
                        "badges", a(),
                        "subscribeButton", o("subscribeButtonRenderer", o("subscribed", subscribed, "enabled", true,
                                "type", "FREE", "channelId", c.id, "buttonText", runs(subscribed ? "Subscribed" : "Subscribe"))),
                        "subscriberCountText", simple(c.subs),
                        "channelHandleText", runs(c.handle),
                        "videosCountText", runs(String.valueOf(c.videos.size()), " videos"),
                        "tagline", o("channelTaglineRenderer", o("content", c.about)))),
                "metadata", channelMetadata(c),
                "contents", o("twoColumnBrowseResultsRenderer", o("tabs", tabs)));
    }

    private JsonObject channelTabContent(final Channel c, final int tab, final Account a) {
        switch (tab) {
            case 1:
                return o("richGridRenderer", o("contents", page("chv", a, c.id, 0).withCont()));
            case 2:
                return o("richGridRenderer", o("contents", page("chs", a, c.id, 0).withCont()));
            case 3:
                return o("richGridRenderer", o("contents", page("chl", a, c.id, 0).withCont()));
            case 4:
            case 5:
                return section(o("gridRenderer", o("items", page(tab == 4 ? "chp" : "chc", a, c.id, 0).withCont())));
            default:
                final JsonArray shelf = new JsonArray();
                c.videos.stream().limit(6).forEach(v -> shelf.add(o("gridVideoRenderer", videoRenderer(v))));
                return section(o("shelfRenderer", o("title", runs("Videos"), "content",
                        o("horizontalListRenderer", o("items", shelf)))));
        }
    }

    /** Public playlists that hold this channel's videos, its own first. */
    private List<Playlist> channelPlaylists(final Channel c) {
        final List<Playlist> out = new ArrayList<>();
        data.publicPlaylists.stream().filter(p -> p.ownerChannel == c).forEach(out::add);
        data.publicPlaylists.stream().filter(p -> p.ownerChannel != c && p.entries.stream()
                .anyMatch(e -> data.videoById.get(e.videoId).channel == c)).forEach(out::add);
        return out;
    }

    private JsonObject playlistPage(final String id, final Account a) {
        final Playlist p = "WL".equals(id) ? (a == null ? null : a.watchLater) : data.findPlaylist(id);
        if (p == null || !SiteData.canRead(p, a)) {
            return o("responseContext", responseContext(), "alerts", a(o("alertRenderer", o("type", "ERROR",
                    "text", runs("The playlist does not exist.")))));
        }
        final String owner = p.ownerChannel != null ? p.ownerChannel.name : p.ownerAccount.name;
        final String ownerId = p.ownerChannel != null ? p.ownerChannel.id : p.ownerAccount.channelId;
        final String ownerAvatar = p.ownerChannel != null ? p.ownerChannel.avatar : p.ownerAccount.avatar;
        final JsonObject ownerNav = o("browseEndpoint", o("browseId", ownerId));
        final JsonArray thumbs = playlistThumbs(p);
        final String count = String.valueOf(p.entries.size());
        final boolean saved = a != null && a.saved.contains(p.id);
        final String description = p.description.isEmpty() ? p.title : p.description;
        final boolean editable = a != null && p.ownerAccount == a;
        return o("responseContext", responseContext(),
                "contents", tabs(o("tabRenderer", o("selected", true, "content", section(o("playlistVideoListRenderer",
                        o("playlistId", p.id, "isEditable", editable, "canReorder", editable,
                                "contents", page("pl", a, p.id, 0).withCont())))))),
                "header", o("playlistHeaderRenderer", o("playlistId", p.id, "title", simple(p.title),
                        "numVideosText", runs(count, " videos"), "descriptionText", simple(description),
                        "ownerText", o("runs", a(o("text", owner, "navigationEndpoint", ownerNav))),
                        "viewCountText", simple("No views"), "privacy", p.privacy,
                        "saveButton", o("toggleButtonRenderer", o("isToggled", saved, "isDisabled", false,
                                "defaultIcon", o("iconType", "PLAYLIST_ADD"), "toggledIcon", o("iconType", "PLAYLIST_ADD_CHECK"))),
                        "stats", a(runs(count, " videos"), simple("No views")))),
                "sidebar", o("playlistSidebarRenderer", o("items", a(
                        o("playlistSidebarPrimaryInfoRenderer", o("title", o("runs", a(o("text", p.title))),
                                "stats", a(runs(count, " videos"), simple("No views"), runs("Updated today")),
                                "description", simple(description),
                                "thumbnailRenderer", o("playlistVideoThumbnailRenderer", o("thumbnail", o("thumbnails", thumbs))))),
                        o("playlistSidebarSecondaryInfoRenderer", o("videoOwner", o("videoOwnerRenderer", o(
                                "title", o("runs", a(o("text", owner, "navigationEndpoint", ownerNav))),
                                "navigationEndpoint", ownerNav,
                                "thumbnail", o("thumbnails", a(image(ownerAvatar, 88, 88)))))))))),
                "microformat", o("microformatDataRenderer", o("title", p.title, "description", description,
                        "urlCanonical", "https://www.youtube.com/playlist?list=" + p.id,
                        "thumbnail", o("thumbnails", thumbs))));
    }

    private JsonArray playlistThumbs(final Playlist p) {
        if (p.entries.isEmpty()) return a(image("https://i.ytimg.com/img/no_thumbnail.jpg", 480, 360));
        return thumbs(p.entries.get(0).videoId);
    }

    // ------------------------------------------------------------------ search, watch page, player

    private List<JsonObject> searchItems(final String filter, final String query) {
        final List<String> words = new ArrayList<>();
        for (final String w : query.toLowerCase(Locale.ROOT).split("\\s+")) {
            final String word = w.startsWith("#") ? w.substring(1) : w;
            if (!word.isEmpty()) words.add(word);
        }
        final List<JsonObject> out = new ArrayList<>();
        if (words.isEmpty()) return out;
        if (filter.equals("all") || filter.equals("channels")) {
            data.channels.stream().filter(c -> matches(words, c.name + " " + c.handle + " " + c.about, false))
                    .forEach(c -> out.add(o("channelRenderer", channelRenderer(c))));
        }
        if (filter.equals("all") || filter.equals("playlists")) {
            data.publicPlaylists.stream().filter(p -> matches(words, p.title + " " + p.ownerChannel.name, false))
                    .forEach(p -> out.add(o("playlistRenderer", playlistRenderer(p))));
        }
        if (filter.equals("all") || filter.equals("videos")) {
            data.videoById.values().stream().filter(v -> matches(words, v.title + " " + v.channel.name + " "
                    + v.category, v.kind == SiteData.SHORT)).forEach(v -> out.add(o("videoRenderer", videoRenderer(v))));
        }
        return out;
    }

    /** All words must occur; a word starting with "short" (from "#shorts...") matches shorts. */
    private static boolean matches(final List<String> words, final String text, final boolean isShort) {
        final String hay = text.toLowerCase(Locale.ROOT);
        return words.stream().allMatch(w -> w.startsWith("short") ? isShort || hay.contains(w) : hay.contains(w));
    }

    private JsonObject search(final JsonObject b) {
        final String params = decodeParams(str(b, "params"));
        final String filter = params.equals("\u0012\u0002\u0010\u0001") ? "videos"
                : params.equals("\u0012\u0002\u0010\u0002") ? "channels"
                : params.equals("\u0012\u0002\u0010\u0003") ? "playlists" : "all";
        final Page p = page("search", null, filter + ":" + str(b, "query"), 0);
        return o("responseContext", responseContext(), "contents", o("twoColumnSearchResultsRenderer",
                o("primaryContents", o("sectionListRenderer", o("contents", p.inSection())))));
    }

    private Video video(final JsonObject b) {
        final Video v = data.videoById.get(str(b, "videoId"));
        if (v == null) throw new Fail(404, "Video unavailable");
        return v;
    }

    private JsonObject next(final JsonObject b, final Account a) {
        final Video v = video(b);
        final Channel c = v.channel;
        final List<Video> related = new ArrayList<>();
        c.videos.stream().filter(x -> x != v).limit(5).forEach(related::add);
        data.regularVideos().stream().filter(x -> x.channel != c).limit(5).forEach(related::add);
        final JsonArray results = new JsonArray();
        related.forEach(x -> results.add(o("compactVideoRenderer", videoRenderer(x))));
        final long likes = Math.max(1, v.views / 40);
        final boolean subscribed = a != null && a.subscriptions.contains(c.id);
        return o("responseContext", responseContext(), "currentVideoEndpoint", o("watchEndpoint", o("videoId", v.id)),
                "contents", o("twoColumnWatchNextResults", o(
                        "results", o("results", o("contents", a(
                                o("videoPrimaryInfoRenderer", o("title", runs(v.title),
                                        "viewCount", o("videoViewCountRenderer", o("viewCount", v.liveNow()
                                                ? runs(commas(v.watching), " watching now")
                                                : simple(commas(v.views) + " views"), "isLive", v.liveNow())),
                                        "dateText", simple((v.liveNow() ? "Started streaming on " : "")
                                                + date(v.days).format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US))),
                                        "videoActions", o("menuRenderer", o("topLevelButtons", a(o(
                                                "segmentedLikeDislikeButtonRenderer", o("likeButton", o("toggleButtonRenderer", o(
                                                        "defaultText", simple(shortCount(likes)),
                                                        "accessibilityData", o("accessibilityData", o("label",
                                                                "like this video along with " + commas(likes)
                                                                        + " other people"))))))))))),
                                o("videoSecondaryInfoRenderer", o("owner", o("videoOwnerRenderer", o(
                                                "title", byline(c), "navigationEndpoint", browseNav(c),
                                                "thumbnail", o("thumbnails", a(image(c.avatar, 48, 48), image(c.avatar, 88, 88),
                                                        image(c.avatar, 176, 176))),
                                                "subscriberCountText", simple(c.subs), "badges", a())),
                                        "description", runs(description(v)),
                                        "subscribeButton", o("subscribeButtonRenderer", o("subscribed", subscribed,
                                                "channelId", c.id)),
                                        "metadataRowContainer", o("metadataRowContainerRenderer", o("rows", a())))),
                                o("itemSectionRenderer", o("targetId", "comments-section", "sectionIdentifier",
                                        "comment-item-section", "contents", a(o("continuationItemRenderer", o(
                                                "trigger", "CONTINUATION_TRIGGER_ON_ITEM_SHOWN", "continuationEndpoint",
                                                o("continuationCommand", o("token", token("cm", a, 0, v.id),
                                                        "request", "CONTINUATION_REQUEST_TYPE_WATCH_NEXT")))))))))),
                        "secondaryResults", o("secondaryResults", o("results", results)))),
                "engagementPanels", a());
    }

    private List<JsonObject> comments(final Video v) {
        final List<JsonObject> out = new ArrayList<>();
        if (v == null || data.noComments.contains(v.id)) return out;
        final int h = Math.abs(v.id.hashCode());
        for (int i = 0; i < data.commentsPerVideo; i++) {
            final String[] author = data.commentAuthors.get((h + i) % data.commentAuthors.size());
            final String avatar = "https://yt3.ggpht.com/avatar/" + author[1] + "=s%d-c-k-c0x00ffffff-no-rj";
            out.add(o("commentThreadRenderer", o("comment", o("commentRenderer", o(
                    "commentId", "Ugz" + v.id + "c" + i,
                    "authorText", simple(author[0]),
                    "authorThumbnail", o("thumbnails", a(image(String.format(avatar, 48), 48, 48),
                            image(String.format(avatar, 88), 88, 88), image(String.format(avatar, 176), 176, 176))),
                    "authorEndpoint", o("browseEndpoint", o("browseId", author[1], "canonicalBaseUrl", "/" + author[0])),
                    "contentText", runs(data.commentTexts.get((h / 7 + i * 5) % data.commentTexts.size())),
                    "publishedTimeText", runs(ago(i + 1)),
                    "voteCount", simple(String.valueOf((h + i * 7) % 50)),
                    "replyCount", 0, "isLiked", false, "authorIsChannelOwner", false)))));
        }
        return out;
    }

    private JsonObject player(final JsonObject b, final Account a) {
        final Video v = data.videoById.get(str(b, "videoId"));
        if (v == null) return o("playabilityStatus", o("status", "ERROR", "reason", "Video unavailable"));
        data.recordView(a, v.id);
        final String base = "https://www.youtube.com/videoplayback?id=" + v.id + "&itag=";
        final String ms = String.valueOf(v.seconds * 1000L);
        final boolean live = v.liveNow();
        final String day = date(v.days).toString();
        return o("responseContext", responseContext(),
                "playabilityStatus", o("status", "OK", "playableInEmbed", true, "liveStreamability",
                        live ? o("liveStreamabilityRenderer", o("videoId", v.id)) : null),
                "streamingData", o("hlsManifestUrl", live ? base + "96&hls=1" : null, "formats", a(
                        format(base, 18, "video/mp4; codecs=\"avc1.42001E, mp4a.40.2\"", 500000, ms, true, true)),
                        "adaptiveFormats", a(format(base, 134, "video/mp4; codecs=\"avc1.4d401e\"", 300000, ms, true, false),
                                format(base, 140, "audio/mp4; codecs=\"mp4a.40.2\"", 130000, ms, false, true))),
                "videoDetails", o("videoId", v.id, "title", v.title, "lengthSeconds", String.valueOf(live ? 0 : v.seconds),
                        "keywords", a(v.channel.name, v.category.isEmpty() ? "science" : v.category),
                        "channelId", v.channel.id, "shortDescription", description(v),
                        "thumbnail", o("thumbnails", thumbs(v.id)), "allowRatings", true,
                        "viewCount", String.valueOf(v.views), "author", v.channel.name, "isPrivate", false,
                        "isLiveContent", v.kind >= SiteData.LIVE_NOW, "isLive", live ? Boolean.TRUE : null),
                "microformat", o("playerMicroformatRenderer", o("title", simple(v.title),
                        "description", simple(description(v)), "lengthSeconds", String.valueOf(v.seconds),
                        "externalChannelId", v.channel.id, "ownerChannelName", v.channel.name,
                        "isFamilySafe", true, "isUnlisted", false, "viewCount", String.valueOf(v.views),
                        "category", Map.of("music", "Music", "gaming", "Gaming", "films", "Film & Animation")
                                .getOrDefault(v.category, "Science & Technology"),
                        "publishDate", day, "uploadDate", day,
                        "liveBroadcastDetails", v.kind >= SiteData.LIVE_NOW ? o("isLiveNow", live,
                                "startTimestamp", day + "T10:00:00+00:00") : null)));
    }

    private static JsonObject format(final String base, final int itag, final String mime, final int bitrate,
                                     final String ms, final boolean video, final boolean audio) {
        return o("itag", itag, "url", base + itag, "mimeType", mime, "bitrate", bitrate,
                "width", video ? 640 : null, "height", video ? 360 : null, "fps", video ? 30 : null,
                "qualityLabel", video ? "360p" : null, "quality", video ? "medium" : "tiny",
                "audioQuality", audio ? "AUDIO_QUALITY_MEDIUM" : null, "audioSampleRate", audio ? "44100" : null,
                "audioChannels", audio ? 2 : null, "initRange", itag == 18 ? null : o("start", "0", "end", "740"),
                "indexRange", itag == 18 ? null : o("start", "741", "end", "1000"),
                "contentLength", "8192", "approxDurationMs", ms);
    }

    // ------------------------------------------------------------------ signed-in answers (Gson models)

    private JsonObject guide(final Account a) {
        final JsonArray items = a(o("guideSectionRenderer", o("items", a(
                guideEntry("FEwhat_to_watch", "Home", "WHAT_TO_WATCH"),
                guideEntry("FEsubscriptions", "Subscriptions", "SUBSCRIPTIONS"),
                guideEntry("FElibrary", "Library", "VIDEO_LIBRARY_WHITE")))));
        if (a != null) {
            final JsonArray subs = new JsonArray();
            a.subscriptions.stream().map(data.channelById::get).filter(c -> c != null).forEach(c -> subs.add(
                    o("guideEntryRenderer", o("navigationEndpoint", o("browseEndpoint", o("browseId", c.id,
                                    "canonicalBaseUrl", "/" + c.handle)),
                            "formattedTitle", simple(c.name),
                            "thumbnail", o("thumbnails", a(o("url", c.avatar))),
                            "badges", o("liveBroadcasting", c.live.stream().anyMatch(Video::liveNow)),
                            "accessibility", o("accessibilityData", o("label", c.name)),
                            "presentationStyle", "GUIDE_ENTRY_PRESENTATION_STYLE_NONE"))));
            items.add(o("guideSubscriptionsSectionRenderer", o("formattedTitle", simple("Subscriptions"),
                    "items", subs, "sort", "CHANNEL_ACTIVITY")));
        }
        return o("items", items);
    }

    private static JsonObject guideEntry(final String browseId, final String title, final String icon) {
        return o("guideEntryRenderer", o("navigationEndpoint", o("browseEndpoint", o("browseId", browseId)),
                "icon", o("iconType", icon), "formattedTitle", simple(title), "isPrimary", true));
    }

    private static JsonObject accountMenu(final Account a) {
        if (a == null) return o("actions", a());
        return o("actions", a(o("openPopupAction", o("popupType", "DROPDOWN", "popup", o("multiPageMenuRenderer", o(
                "header", o("activeAccountHeaderRenderer", o("accountName", simple(a.name), "email", simple(a.email),
                        "accountPhoto", o("thumbnails", a(o("url", a.avatar))))),
                "sections", a(), "style", "MULTI_PAGE_MENU_STYLE_TYPE_SYSTEM"))))));
    }

    private JsonObject subscribe(final JsonObject b, final Account a, final boolean on) {
        final List<String> ids = strings(b, "channelIds");
        final JsonArray actions = new JsonArray();
        for (final String id : ids) {
            if (data.channelById.containsKey(id)) {
                if (on) a.subscriptions.add(id);
                else a.subscriptions.remove(id);
                actions.add(o("updateSubscribeButtonAction", o("subscribed", on, "channelId", id)));
            }
        }
        if (actions.size() == 0) throw new Fail(400, "Unknown channel");
        return o("actions", actions);
    }

    private JsonObject like(final JsonObject b, final Account a, final boolean on) {
        final JsonObject target = b.has("target") && b.get("target").isJsonObject() ? b.getAsJsonObject("target")
                : new JsonObject();
        final String id = str(target, "playlistId");
        if (!id.isEmpty()) {
            final Playlist p = data.findPlaylist(id);
            if (p == null || !SiteData.canRead(p, a) || p.ownerAccount == a) throw new Fail(404, "Playlist not found");
            a.saved.remove(id);
            if (on) a.saved.add(0, id);
        } else if (!data.videoById.containsKey(str(target, "videoId"))) {
            throw new Fail(400, "Invalid target");
        }
        return o("actions", a());
    }

    private JsonObject addToPlaylistSheet(final JsonObject b, final Account a) {
        final List<String> videoIds = strings(b, "videoIds");
        final String videoId = videoIds.isEmpty() ? "" : videoIds.get(0);
        if (!data.videoById.containsKey(videoId)) throw new Fail(400, "Unknown video");
        final List<Playlist> lists = new ArrayList<>();
        lists.add(a.watchLater);
        lists.addAll(a.playlists);
        final JsonArray playlists = new JsonArray();
        for (final Playlist p : lists) {
            playlists.add(o("playlistAddToOptionRenderer", o("playlistId", p.id, "title", simple(p.title),
                    "privacy", p.privacy, "containsSelectedVideos", p.contains(videoId) ? "ALL" : "NONE",
                    "privacyIcon", o("iconType", p.privacy.equals("PUBLIC") ? "PRIVACY_PUBLIC"
                            : p.privacy.equals("UNLISTED") ? "PRIVACY_UNLISTED" : "PRIVACY_PRIVATE"),
                    "addToPlaylistServiceEndpoint", o("playlistEditEndpoint", o("playlistId", p.id,
                            "actions", a(o("addedVideoId", videoId, "action", "ACTION_ADD_VIDEO")))),
                    "removeFromPlaylistServiceEndpoint", o("playlistEditEndpoint", o("playlistId", p.id,
                            "actions", a(o("removedVideoId", videoId, "action", "ACTION_REMOVE_VIDEO_BY_VIDEO_ID")))))));
        }
        return o("contents", a(o("addToPlaylistRenderer", o("playlists", playlists))));
    }

    private static JsonObject toast(final String... texts) {
        return o("openPopupAction", o("popupType", "TOAST", "popup",
                o("notificationActionRenderer", o("responseText", runs(texts)))));
    }

    private JsonObject createPlaylist(final JsonObject b, final Account a) {
        final String title = str(b, "title").trim();
        if (title.isEmpty()) throw new Fail(400, "Title required");
        final Playlist p = data.createPlaylist(a, title, strings(b, "videoIds"));
        return o("playlistId", p.id, "actions", a(toast("Created ", title)));
    }

    private JsonObject deletePlaylist(final JsonObject b, final Account a) {
        final String id = str(b, "playlistId");
        if (!a.playlists.removeIf(p -> p.id.equals(id))) throw new Fail(404, "Playlist not found");
        a.saved.remove(id);
        return o("status", "STATUS_SUCCEEDED");
    }

    private JsonObject editPlaylist(final JsonObject b, final Account a) {
        final String id = str(b, "playlistId");
        final Playlist p = data.ownPlaylist(a, id);
        if (p == null) throw new Fail(data.findPlaylist(id) == null ? 404 : 403, "Playlist not editable");
        final JsonArray results = new JsonArray();
        boolean added = false;
        final JsonElement actions = b.get("actions");
        if (actions == null || !actions.isJsonArray()) throw new Fail(400, "No actions");
        for (final JsonElement e : actions.getAsJsonArray()) {
            final JsonObject act = e.getAsJsonObject();
            String action = str(act, "action");
            if (action.isEmpty()) {
                action = act.has("addedVideoId") ? "ACTION_ADD_VIDEO" : act.has("removedVideoId")
                        ? "ACTION_REMOVE_VIDEO_BY_VIDEO_ID" : "ACTION_REMOVE_VIDEO";
            }
            if (action.equals("ACTION_ADD_VIDEO")) {
                final String videoId = str(act, "addedVideoId");
                if (!data.videoById.containsKey(videoId)) throw new Fail(400, "Unknown video");
                final Entry entry = data.addVideo(p, videoId);
                results.add(o("playlistEditVideoAddedResultData", o("videoId", videoId, "setVideoId", entry.setVideoId)));
                added = true;
            } else if (action.equals("ACTION_REMOVE_VIDEO_BY_VIDEO_ID")) {
                p.entries.removeIf(x -> x.videoId.equals(str(act, "removedVideoId")));
            } else if (action.equals("ACTION_REMOVE_VIDEO")) {
                p.entries.removeIf(x -> x.setVideoId.equals(str(act, "setVideoId")));
            } else {
                throw new Fail(400, "Unknown action " + action);
            }
        }
        return o("status", "STATUS_SUCCEEDED", "playlistEditResults", results,
                "actions", a(added ? toast("Saved to ", p.title) : toast("Removed from ", p.title)));
    }

    private JsonObject feedback(final JsonObject b, final Account a) {
        final boolean done = data.clearHistory(a, strings(b, "feedbackTokens"));
        return o("feedbackResponses", a(o("isProcessed", done)));
    }

    private JsonObject resolveUrl(final String url) {
        final String path = url.replaceFirst("^https?://[^/]+", "");
        for (final Channel c : data.channels) {
            if (path.equals("/channel/" + c.id) || path.startsWith("/channel/" + c.id + "/")
                    || path.equals("/" + c.handle) || path.startsWith("/" + c.handle + "/")) {
                return o("endpoint", o("browseEndpoint", o("browseId", c.id, "canonicalBaseUrl", "/" + c.handle),
                        "commandMetadata", o("webCommandMetadata", o("url", "/" + c.handle,
                                "webPageType", "WEB_PAGE_TYPE_CHANNEL"))));
            }
        }
        throw new Fail(404, "Not found");
    }

    // ------------------------------------------------------------------ renderers

    private static JsonArray thumbs(final String id) {
        final String u = "https://i.ytimg.com/vi/" + id + "/";
        return a(image(u + "default.jpg", 120, 90), image(u + "mqdefault.jpg", 320, 180),
                image(u + "hqdefault.jpg", 480, 360), image(u + "sddefault.jpg", 640, 480));
    }

    private static JsonObject image(final String url, final int w, final int h) {
        return o("url", url, "width", w, "height", h);
    }

    private static JsonObject browseNav(final Channel c) {
        return o("browseEndpoint", o("browseId", c.id, "canonicalBaseUrl", "/" + c.handle),
                "commandMetadata", o("webCommandMetadata", o("url", "/" + c.handle, "webPageType", "WEB_PAGE_TYPE_CHANNEL")));
    }

    private static JsonObject byline(final Channel c) {
        return o("runs", a(o("text", c.name, "navigationEndpoint", browseNav(c))));
    }

    private static String description(final Video v) {
        return v.title + "\n\n" + v.channel.about + "\n\nMore from " + v.channel.name + ": https://www.youtube.com/"
                + v.channel.handle;
    }

    private static JsonObject watchNav(final Video v) {
        if (v.kind == SiteData.SHORT) {
            return o("commandMetadata", o("webCommandMetadata", o("url", "/shorts/" + v.id,
                    "webPageType", "WEB_PAGE_TYPE_SHORTS")), "reelWatchEndpoint", o("videoId", v.id));
        }
        return o("commandMetadata", o("webCommandMetadata", o("url", "/watch?v=" + v.id,
                "webPageType", "WEB_PAGE_TYPE_WATCH")), "watchEndpoint", o("videoId", v.id));
    }

    private static JsonObject videoRenderer(final Video v) {
        final Channel c = v.channel;
        final boolean live = v.liveNow();
        final String views = live ? commas(v.watching) + " watching" : commas(v.views) + " views";
        return o("videoId", v.id,
                "thumbnail", o("thumbnails", thumbs(v.id)),
                "title", o("runs", a(o("text", v.title)), "accessibility", o("accessibilityData", o("label",
                        v.title + " by " + c.name + " " + views))),
                "descriptionSnippet", runs(v.title + " — " + c.about),
                "longBylineText", byline(c), "ownerText", byline(c), "shortBylineText", byline(c),
                "publishedTimeText", live ? null : simple((v.kind == SiteData.PAST_LIVE ? "Streamed " : "") + ago(v.days)),
                "lengthText", live ? null : simple(duration(v.seconds)),
                "viewCountText", live ? runs(commas(v.watching), " watching") : simple(views),
                "shortViewCountText", simple(shortCount(live ? v.watching : v.views) + (live ? " watching" : " views")),
                "badges", live ? a(o("metadataBadgeRenderer", o("style", "BADGE_STYLE_TYPE_LIVE_NOW", "label", "LIVE"))) : a(),
                "ownerBadges", a(),
                "thumbnailOverlays", a(o("thumbnailOverlayTimeStatusRenderer", o(
                        "style", live ? "LIVE" : v.kind == SiteData.SHORT ? "SHORTS" : "DEFAULT",
                        "text", simple(live ? "LIVE" : v.kind == SiteData.SHORT ? "SHORTS" : duration(v.seconds))))),
                "channelThumbnailSupportedRenderers", o("channelThumbnailWithLinkRenderer", o(
                        "thumbnail", o("thumbnails", a(image(c.avatar, 68, 68))), "navigationEndpoint", browseNav(c))),
                "navigationEndpoint", watchNav(v));
    }

    private static JsonObject reelItemRenderer(final Video v) {
        return o("videoId", v.id, "headline", simple(v.title),
                "thumbnail", o("thumbnails", a(image("https://i.ytimg.com/vi/" + v.id + "/hq2.jpg", 405, 720),
                        image("https://i.ytimg.com/vi/" + v.id + "/hqdefault.jpg", 480, 360))),
                "viewCountText", simple(commas(v.views) + " views"),
                "accessibility", o("accessibilityData", o("label", v.title + " - " + shortCount(v.views) + " views")),
                "navigationEndpoint", watchNav(v),
                "thumbnailOverlays", a(o("thumbnailOverlayTimeStatusRenderer", o("style", "SHORTS",
                        "text", simple("SHORTS"), "icon", o("iconType", "SHORTS"))))); // style/icon mark a short
    }

    private JsonObject gridPlaylistRenderer(final Playlist p) {
        final String owner = p.ownerChannel != null ? p.ownerChannel.name : p.ownerAccount.name;
        final String ownerId = p.ownerChannel != null ? p.ownerChannel.id : p.ownerAccount.channelId;
        final String count = String.valueOf(p.entries.size());
        final JsonObject ownerRuns = o("runs", a(o("text", owner, "navigationEndpoint",
                o("browseEndpoint", o("browseId", ownerId)))));
        return o("playlistId", p.id, "title", o("runs", a(o("text", p.title))),
                "thumbnail", o("thumbnails", playlistThumbs(p)),
                "thumbnailRenderer", o("playlistVideoThumbnailRenderer", o("thumbnail", o("thumbnails", playlistThumbs(p)))),
                "videoCountText", runs(count, " videos"), "videoCountShortText", simple(count),
                "shortBylineText", ownerRuns, "longBylineText", ownerRuns.deepCopy(),
                "publishedTimeText", simple("Updated today"),
                "navigationEndpoint", o("watchEndpoint", o("videoId", p.entries.isEmpty() ? null : p.entries.get(0).videoId,
                        "playlistId", p.id)));
    }

    private JsonObject playlistRenderer(final Playlist p) {
        final JsonObject byline = byline(p.ownerChannel);
        return o("playlistId", p.id, "title", simple(p.title), "thumbnails", a(o("thumbnails", playlistThumbs(p))),
                "videoCount", String.valueOf(p.entries.size()),
                "videoCountText", runs(String.valueOf(p.entries.size()), " videos"),
                "longBylineText", byline, "shortBylineText", byline.deepCopy(), "ownerBadges", a(),
                "navigationEndpoint", o("watchEndpoint", o("videoId", p.entries.isEmpty() ? null : p.entries.get(0).videoId,
                        "playlistId", p.id)));
    }

    private static JsonObject channelRenderer(final Channel c) {
        return o("channelId", c.id, "title", simple(c.name),
                "thumbnail", o("thumbnails", a(image(c.avatar.replace("=s176", "=s88"), 88, 88), image(c.avatar, 176, 176))),
                "subscriberCountText", simple(c.subs),
                "videoCountText", runs(String.valueOf(c.videos.size()), " videos"),
                "descriptionSnippet", runs(c.about),
                "navigationEndpoint", browseNav(c), "ownerBadges", a());
    }

    private JsonObject playlistVideoRenderer(final Playlist p, final int index) {
        final Entry e = p.entries.get(index);
        final Video v = data.videoById.get(e.videoId);
        return o("videoId", v.id, "setVideoId", e.setVideoId, "thumbnail", o("thumbnails", thumbs(v.id)),
                "title", o("runs", a(o("text", v.title)), "accessibility", o("accessibilityData", o("label",
                        v.title + " by " + v.channel.name))),
                "index", simple(String.valueOf(index + 1)), "shortBylineText", byline(v.channel),
                "lengthSeconds", String.valueOf(v.seconds), "lengthText", simple(duration(v.seconds)),
                "videoInfo", runs(shortCount(v.views) + " views", " • ", ago(v.days)),
                "isPlayable", true,
                "navigationEndpoint", o("watchEndpoint", o("videoId", v.id, "playlistId", p.id, "index", index)));
    }

    // ------------------------------------------------------------------ text helpers and JSON building

    static String commas(final long n) {
        return String.format(Locale.US, "%,d", n);
    }

    static String shortCount(final long n) {
        if (n < 1000) return String.valueOf(n);
        final String[] units = {"K", "M", "B"};
        double d = n;
        int u = -1;
        while (d >= 1000 && u < 2) {
            d /= 1000;
            u++;
        }
        return (d < 10 ? String.format(Locale.US, "%.1f", d).replace(".0", "") : String.valueOf((long) d)) + units[u];
    }

    static String duration(final int s) {
        return s >= 3600 ? String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format("%d:%02d", s / 60, s % 60);
    }

    static String ago(final int days) {
        if (days <= 0) return "5 hours ago";
        final int n;
        final String unit;
        if (days < 7) {
            n = days;
            unit = "day";
        } else if (days < 30) {
            n = days / 7;
            unit = "week";
        } else if (days < 365) {
            n = days / 30;
            unit = "month";
        } else {
            n = days / 365;
            unit = "year";
        }
        return n + " " + unit + (n == 1 ? "" : "s") + " ago";
    }

    static LocalDate date(final int days) {
        return LocalDate.now().minusDays(days);
    }

    static JsonObject simple(final String s) {
        return o("simpleText", s);
    }

    static JsonObject runs(final String... parts) {
        final JsonArray arr = new JsonArray();
        for (final String p : parts) arr.add(o("text", p));
        return o("runs", arr);
    }

    /** A JSON object from key, value pairs; null values are left out. */
    static JsonObject o(final Object... kv) {
        final JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) r.add((String) kv[i], j(kv[i + 1]));
        }
        return r;
    }

    /** A JSON array of the values; null values are left out. */
    static JsonArray a(final Object... items) {
        final JsonArray r = new JsonArray();
        for (final Object x : items) {
            if (x != null) r.add(j(x));
        }
        return r;
    }

    static JsonArray list(final Collection<? extends JsonElement> items) {
        final JsonArray r = new JsonArray();
        items.forEach(r::add);
        return r;
    }

    private static JsonElement j(final Object v) {
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        throw new IllegalArgumentException("not JSON: " + v);
    }
}
