package com.telvovex.x.youtube;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.activities.SplashActivity;
import com.telvovex.x.youtube.fragments.list.BaseListFragment;
import com.telvovex.x.youtube.fragments.list.Lists;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import site.SiteServer;

/**
 * Base of the job tests: a fresh site stand-in per test, the app pointed at it through the site.url
 * setting, and the program started the way a user starts it (SplashActivity, then MainActivity).
 */
public abstract class SiteTest {

    protected SiteServer site;
    /** The MainActivity startApp started (newIntent hands it a further intent); ended after each test. */
    protected ActivityController<MainActivity> mainController;

    @Before
    public void startSite() throws Exception {
        site = SiteServer.start(0);
        System.setProperty("site.url", site.baseUrl());
    }

    @After
    public void stopSite() {
        // Runs what the test left queued on the main thread first: ButterKnife re-enables clicks, app-wide,
        // only from a message posted after each click, which the next test's fresh looper would drop.
        idle();
        // Ends the started activity as a process end would (releases its player, receivers...).
        if (mainController != null) mainController.pause().stop().destroy();
        site.stop();
    }

    /** Starts the program from its launcher activity and follows it to MainActivity. */
    protected MainActivity startApp() {
        return startApp(null);
    }

    /** As startApp(), handing MainActivity the given intent's extras, as a link would. */
    protected MainActivity startApp(Intent extras) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        if (next == null) fail("SplashActivity started nothing");
        if (extras != null) next.putExtras(extras);
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = mainController.get();
        idle();
        return main;
    }

    /**
     * Signs in as a user does: the Subscriptions tab's prompt opens the login page, whose WebView (which
     * loads nothing under Robolectric) gets the stand-in's sign-in cookies for the account and is told
     * the page it waits for has finished.
     */
    protected void signIn(MainActivity main, int account) {
        main.bottom_navigation.setSelectedItemId(R.id.nav_subscriptions);
        idle();
        main.findViewById(R.id.sign_in).performClick();
        idle();
        WebView web = main.findViewById(R.id.webView);
        CookieManager cookies = CookieManager.getInstance();
        for (String cookie : SiteServer.signInCookies(account).split("; ")) {
            cookies.setCookie("https://m.youtube.com/", cookie + "; Expires=Fri, 31 Dec 2100 23:59:59 GMT");
        }
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://m.youtube.com/");
        idle();
    }

    /** Runs the main looper, letting background loads and their callbacks finish, until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** POSTs a JSON body to the stand-in's API (as the site's own clients do) and returns the answer. */
    protected String post(String endpoint, String json, String cookies) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(site.baseUrl() + "/youtubei/v1/" + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (cookies != null) c.setRequestProperty("cookie", cookies);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Every title of a list the stand-in answers, following its continuations. */
    protected List<String> titlesOnEveryPage(String body) throws Exception {
        return titlesOnEveryPage(body, null);
    }

    /** As titlesOnEveryPage(body), asking for each further page with these sign-in cookies. */
    protected List<String> titlesOnEveryPage(String body, String cookies) throws Exception {
        List<String> out = new ArrayList<>();
        while (true) {
            out.addAll(titlesIn(body));
            Matcher m = Pattern.compile("\"continuationCommand\":\\{\"token\":\"([^\"]+)\"").matcher(body);
            if (!m.find()) return out;
            body = post("browse", "{\"continuation\":\"" + m.group(1) + "\"}", cookies);
        }
    }

    /** Scrolls a list screen down, page by page, until it holds the expected number of items. */
    public static void scrollToEnd(BaseListFragment<?, ?> list, int expected) {
        RecyclerView view = list.getView().findViewById(R.id.items_list);
        while (Lists.namesOf(list).size() < expected) {
            int before = Lists.namesOf(list).size();
            view.scrollBy(0, 100000);
            waitUntil("the next page", () -> Lists.namesOf(list).size() > before);
        }
    }

    /** The titles of the video, channel and playlist renderers in a site answer, in order. */
    public static List<String> titlesIn(String json) {
        List<String> out = new ArrayList<>();
        collectTitles(JsonParser.parseString(json), out);
        return out;
    }

    private static void collectTitles(JsonElement e, List<String> out) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) collectTitles(child, out);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (entry.getKey().matches("(video|gridVideo|compactVideo|playlistVideo|reelItem|channel|gridChannel|playlist|gridPlaylist)Renderer")) {
                    JsonObject r = entry.getValue().getAsJsonObject();
                    JsonObject title = r.has("title") ? r.getAsJsonObject("title") : r.getAsJsonObject("headline");
                    out.add(title.has("simpleText") ? title.get("simpleText").getAsString()
                            : title.getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString());
                } else {
                    collectTitles(entry.getValue(), out);
                }
            }
        }
    }

    /** Taps the navigation arrow of a toolbar, as a user leaves a screen by it. */
    public static void tapArrow(Toolbar bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
