// Stand-in for the video site's content and per-user state (part of the site stand-in, see SiteServer).
// Loaded from the class path resource site/site-data.json; what users change lives in memory only.
package site;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SiteData {
    static final int REGULAR = 0, SHORT = 1, LIVE_NOW = 2, PAST_LIVE = 3;

    static final class Channel {
        String id, name, handle, subs, about, avatar, banner;
        final List<Video> videos = new ArrayList<>(), shorts = new ArrayList<>(), live = new ArrayList<>();
    }

    static final class Video {
        String id, title, category;
        Channel channel;
        int kind, seconds, days;
        long views, watching;

        boolean liveNow() {
            return kind == LIVE_NOW;
        }
    }

    static final class Entry {
        final String videoId, setVideoId;

        Entry(final String videoId, final String setVideoId) {
            this.videoId = videoId;
            this.setVideoId = setVideoId;
        }
    }

    static final class Playlist {
        String id, title, description = "", privacy = "PUBLIC";
        Channel ownerChannel;     // public playlists of a channel
        Account ownerAccount;     // own playlists and watch later
        final List<Entry> entries = new ArrayList<>();

        boolean contains(final String videoId) {
            return entries.stream().anyMatch(e -> e.videoId.equals(videoId));
        }
    }

    static final class Account {
        int index, historyGeneration;
        String name, email, channelId, avatar;
        final Set<String> subscriptions = new LinkedHashSet<>();
        final List<String> history = new ArrayList<>();
        final List<Playlist> playlists = new ArrayList<>();
        final List<String> saved = new ArrayList<>();
        Playlist watchLater;
    }

    final Map<String, Integer> pageSize = new LinkedHashMap<>();
    final List<Channel> channels = new ArrayList<>();
    final Map<String, Channel> channelById = new LinkedHashMap<>();
    final Map<String, Video> videoById = new LinkedHashMap<>();
    final List<Video> trending = new ArrayList<>();
    final List<Playlist> publicPlaylists = new ArrayList<>();
    final List<Account> accounts = new ArrayList<>();
    final List<String[]> commentAuthors = new ArrayList<>();
    final List<String> commentTexts = new ArrayList<>();
    final Set<String> noComments = new LinkedHashSet<>();
    int commentsPerVideo;
    private int counter = 1000;

    static SiteData load() {
        try (InputStream in = open()) {
            return new SiteData(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject());
        } catch (final IOException e) {
            throw new IllegalStateException("site data: " + e, e);
        }
    }

    private static InputStream open() throws IOException {
        final InputStream in = SiteData.class.getResourceAsStream("/site/site-data.json");
        if (in != null) return in;
        // Run from the project root without stubs/ on the class path.
        final Path file = Paths.get("stubs", "site", "site-data.json");
        if (Files.exists(file)) return Files.newInputStream(file);
        throw new IOException("resource site/site-data.json not found");
    }

    private SiteData(final JsonObject d) {
        d.getAsJsonObject("pageSize").entrySet().forEach(e -> pageSize.put(e.getKey(), e.getValue().getAsInt()));
        for (final JsonElement ce : d.getAsJsonArray("channels")) {
            final JsonObject c = ce.getAsJsonObject();
            final Channel ch = new Channel();
            ch.id = str(c, "id");
            ch.name = str(c, "name");
            ch.handle = str(c, "handle");
            ch.subs = str(c, "subs");
            ch.about = str(c, "about");
            ch.avatar = str(c, "avatar");
            ch.banner = str(c, "banner");
            int i = 0;
            for (final JsonElement ve : c.getAsJsonArray("videos")) {
                final JsonArray v = ve.getAsJsonArray();
                add(ch, ch.videos, v.get(0), v.get(1), REGULAR, v.get(2).getAsInt(), v.get(4).getAsInt(),
                        v.get(3).getAsLong(), 0).category = v.get(5).getAsString();
            }
            for (final JsonElement ve : c.getAsJsonArray("shorts")) {
                final JsonArray v = ve.getAsJsonArray();
                // A short's length and age are computed, where the site reports each short's own.
                // The length is 15 + views % 45, so 15 to 59 seconds: 1234 views give 15 + 19 = 34
                // s. The age in days is 1, 3, 5 and so on, in list order.
                add(ch, ch.shorts, v.get(0), v.get(1), SHORT, 15 + (int) (v.get(2).getAsLong() % 45), i * 2 + 1,
                        v.get(2).getAsLong(), 0);
                i++;
            }
            i = 0;
            for (final JsonElement ve : c.getAsJsonArray("live")) {
                final JsonArray v = ve.getAsJsonArray();
                final long watching = v.get(2).getAsLong();
                // Live entries get computed figures, where the site reports real ones. A positive
                // watching count marks the video as live now, with views = watching × 40, so 250
                // watching give 10000 views. Otherwise it is a past live stream with views = 5000
                // + 3 × seconds, so 600 s give 6800. Ages run 1, 6, 11 days in list order.
                add(ch, ch.live, v.get(0), v.get(1), watching > 0 ? LIVE_NOW : PAST_LIVE, v.get(3).getAsInt(),
                        i * 5 + 1, watching > 0 ? watching * 40 : 5000 + v.get(3).getAsLong() * 3, watching);
                i++;
            }
            channels.add(ch);
            channelById.put(ch.id, ch);
        }
        // Trending is a fixed list from the data file, in file order, rather than something that
        // changes over time.
        d.getAsJsonArray("trending").forEach(e -> trending.add(videoById.get(e.getAsString())));
        for (final JsonElement pe : d.getAsJsonArray("playlists")) {
            final JsonObject p = pe.getAsJsonObject();
            final Playlist pl = playlist(p, null);
            pl.ownerChannel = channelById.get(str(p, "owner"));
            pl.description = str(p, "description");
            publicPlaylists.add(pl);
        }
        int index = 0;
        for (final JsonElement ae : d.getAsJsonArray("accounts")) {
            final JsonObject a = ae.getAsJsonObject();
            final Account acct = new Account();
            acct.index = index++;
            acct.name = str(a, "name");
            acct.email = str(a, "email");
            acct.channelId = str(a, "channelId");
            acct.avatar = str(a, "avatar");
            a.getAsJsonArray("subscriptions").forEach(e -> acct.subscriptions.add(e.getAsString()));
            a.getAsJsonArray("history").forEach(e -> acct.history.add(e.getAsString()));
            a.getAsJsonArray("saved").forEach(e -> acct.saved.add(e.getAsString()));
            acct.watchLater = new Playlist();
            acct.watchLater.id = "WL";
            acct.watchLater.title = "Watch later";
            acct.watchLater.privacy = "PRIVATE";
            acct.watchLater.ownerAccount = acct;
            a.getAsJsonArray("watchLater").forEach(e -> acct.watchLater.entries.add(entry(e.getAsString())));
            a.getAsJsonArray("playlists").forEach(e -> acct.playlists.add(playlist(e.getAsJsonObject(), acct)));
            accounts.add(acct);
        }
        final JsonObject cm = d.getAsJsonObject("comments");
        commentsPerVideo = cm.get("perVideo").getAsInt();
        cm.getAsJsonArray("none").forEach(e -> noComments.add(e.getAsString()));
        cm.getAsJsonArray("authors").forEach(e -> commentAuthors.add(new String[]{
                e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString()}));
        cm.getAsJsonArray("texts").forEach(e -> commentTexts.add(e.getAsString()));
    }

    private static String str(final JsonObject o, final String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private Video add(final Channel ch, final List<Video> list, final JsonElement id, final JsonElement title,
                      final int kind, final int seconds, final int days, final long views, final long watching) {
        final Video v = new Video();
        v.id = id.getAsString();
        v.title = title.getAsString();
        v.category = "";
        v.channel = ch;
        v.kind = kind;
        v.seconds = seconds;
        v.days = days;
        v.views = views;
        v.watching = watching;
        list.add(v);
        videoById.put(v.id, v);
        return v;
    }

    private Playlist playlist(final JsonObject p, final Account owner) {
        final Playlist pl = new Playlist();
        pl.id = str(p, "id");
        pl.title = str(p, "title");
        if (p.has("privacy")) pl.privacy = str(p, "privacy");
        pl.ownerAccount = owner;
        p.getAsJsonArray("videos").forEach(e -> pl.entries.add(entry(e.getAsString())));
        return pl;
    }

    Entry entry(final String videoId) {
        return new Entry(videoId, "SV" + Integer.toString(++counter, 36) + videoId.substring(0, 4));
    }

    int pageSize(final String kind) {
        return pageSize.getOrDefault(kind, 10);
    }

    // ---- look-ups ----

    Playlist findPlaylist(final String id) {
        for (final Playlist p : publicPlaylists) {
            if (p.id.equals(id)) return p;
        }
        for (final Account a : accounts) {
            for (final Playlist p : a.playlists) {
                if (p.id.equals(id)) return p;
            }
        }
        return null;
    }

    /** Own playlist or watch later of this account, else null. */
    Playlist ownPlaylist(final Account a, final String id) {
        if ("WL".equals(id)) return a.watchLater;
        return a.playlists.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    /** Whether this account (null = signed out) may read the playlist. */
    static boolean canRead(final Playlist p, final Account a) {
        return p.ownerAccount == null || p.ownerAccount == a || !"PRIVATE".equals(p.privacy);
    }

    List<Video> regularVideos() {
        final List<Video> out = new ArrayList<>();
        channels.forEach(c -> out.addAll(c.videos));
        return out;
    }

    // ---- mutations ----

    void recordView(final Account a, final String videoId) {
        if (a != null && videoById.containsKey(videoId)) {
            a.history.remove(videoId);
            a.history.add(0, videoId);
        }
    }

    String historyToken(final Account a) {
        return "fb-clear-history-" + a.index + "-" + a.historyGeneration;
    }

    boolean clearHistory(final Account a, final List<String> tokens) {
        if (!tokens.contains(historyToken(a))) return false;
        a.history.clear();
        a.historyGeneration++;
        return true;
    }

    Playlist createPlaylist(final Account a, final String title, final List<String> videoIds) {
        final Playlist p = new Playlist();
        p.id = String.format("PLnew%d%011d", a.index, ++counter);
        p.title = title;
        p.privacy = "PRIVATE";
        p.ownerAccount = a;
        videoIds.stream().filter(videoById::containsKey).forEach(v -> p.entries.add(entry(v)));
        a.playlists.add(0, p);
        return p;
    }

    /** Adds the video once; returns its entry (the existing one if it was there already). */
    Entry addVideo(final Playlist p, final String videoId) {
        for (final Entry e : p.entries) if (e.videoId.equals(videoId)) return e;
        final Entry e = entry(videoId);
        p.entries.add(e);
        return e;
    }
}
