/*
 * Exercises the Discover screen's category chips and the explore pages they create. openTab clicks
 * a chip and finds the matching ExploreFragment by its category argument. expected() rebuilds each
 * row's texts from the site's browse response, and assertShows compares the first rows and the
 * last row after scrolling. The tests also stop the site to reach the retry panel, restart it on
 * the same port, and check the video row menu's entries, share intent and signed-out save flow.
 * openTab and rows are package-visible helpers that DownloadTest also calls.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.discover.DiscoverFragment;
import com.telvovex.x.youtube.fragments.discover.ExploreFragment;
import com.telvovex.x.youtube.fragments.discover.holder.VideoHolder;
import com.telvovex.x.youtube.fragments.login.PreLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest extends SiteTest {

    /**
     * Entries are indexed by chip position minus 2, so chips 2, 3 and 4 map to entries 0, 1 and 2.
     */
    static final String[] CATEGORIES = {"4gINGgt5dG1hX2NoYXJ0cw", "4gIcGhpnYW1pbmdfY29ycHVzX21vc3RfcG9wdWxhcg",
            "4gIKGgh0cmFpbGVycw"};

    /** Clicks the Discover chip at position and returns the explore page for the category it shows. */
    static Fragment openTab(MainActivity main, int position) {
        // Assumes the Discover screen is the fragment in the main holder.
        DiscoverFragment discover = (DiscoverFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        discover.tabs_recyclerview.getChildAt(position).performClick();
        idle();
        for (Fragment f : discover.getChildFragmentManager().getFragments()) {
            // The page is matched by its category_id argument rather than its place among the
            // child fragments.
            if (f instanceof ExploreFragment && CATEGORIES[position - 2].equals(f.getArguments().getString("category_id"))) return f;
        }
        throw new AssertionError("no page for tab " + position);
    }

    /**
     * Keeps only rows backed by VideoHolder, so other holders do not shift the indices.
     */
    static List<View> rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof VideoHolder) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The stand-in's videos of the category tab, as rows: duration, title, channel • views • age. */
    private List<List<String>> expected(int position) throws Exception {
        // Takes the tab at index position - 1 of the response's tabs; for example, chip 2 reads
        // tabs[1].
        JsonObject tab = JsonParser.parseString(post("browse", "{\"browseId\":\"FEtrending\",\"params\":\""
                + CATEGORIES[position - 2] + "\"}", null)).getAsJsonObject().getAsJsonObject("contents")
                .getAsJsonObject("twoColumnBrowseResultsRenderer").getAsJsonArray("tabs").get(position - 1).getAsJsonObject();
        List<List<String>> out = new ArrayList<>();
        // The expected videos are the items of the first shelf in the first section.
        tab.getAsJsonObject("tabRenderer").getAsJsonObject("content").getAsJsonObject("sectionListRenderer")
                .getAsJsonArray("contents").get(0).getAsJsonObject().getAsJsonObject("itemSectionRenderer")
                .getAsJsonArray("contents").get(0).getAsJsonObject().getAsJsonObject("shelfRenderer")
                .getAsJsonObject("content").getAsJsonObject("expandedShelfContentsRenderer").getAsJsonArray("items")
                .forEach(e -> {
                    JsonObject v = e.getAsJsonObject().getAsJsonObject("videoRenderer");
                    // Each row's expected texts are duration, title, and "channel • views • age"
                    // joined with U+2022 bullets, matching the order of a laid-out row.
                    out.add(List.of(v.getAsJsonObject("lengthText").get("simpleText").getAsString(),
                            titlesIn(e.toString()).get(0),
                            v.getAsJsonObject("ownerText").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString()
                                    + " \u2022 " + v.getAsJsonObject("viewCountText").get("simpleText").getAsString()
                                    + " \u2022 " + v.getAsJsonObject("publishedTimeText").get("simpleText").getAsString()));
                });
        return out;
    }

    /** The first rows and, scrolled to the end, the last row show the stand-in's videos for the tab. */
    private void assertShows(Fragment page, int position) throws Exception {
        List<List<String>> want = expected(position);
        waitUntil("tab " + position, () -> !rows(page).isEmpty());
        // Because rows() drops non-video holders, the i-th laid-out video row is matched to the
        // i-th expected video.
        for (int i = 0; i < rows(page).size(); i++) assertEquals(want.get(i), texts(rows(page).get(i)));
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // After scrolling to the last adapter item, the last laid-out video row must show the last
        // expected video.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        List<View> rows = rows(page);
        assertEquals(want.get(want.size() - 1), texts(rows.get(rows.size() - 1)));
        // Scrolls back to the top so later calls to rows(page).get(0) see the first video.
        list.scrollToPosition(0);
        idle();
    }

    @Test
    public void categoryTabsShowTheirVideosRetryAfterAnOutageAndOpenAVideo() throws Exception {
        MainActivity main = startApp();
        Fragment music = openTab(main, 2);
        assertShows(music, 2);

        // The Films page is made when its chip is chosen; with the site down it shows its retry panel.
        int port = site.port();
        site.stop();
        Fragment films = openTab(main, 4);
        View error = films.getView().findViewById(R.id.error_panel);
        waitUntil("the error panel", () -> error.getVisibility() == View.VISIBLE);
        // The field is reassigned so that later requests, and any cleanup, use the running server.
        site = SiteServer.start(port);
        films.getView().findViewById(R.id.retryButton).performClick();
        assertShows(films, 4);
        // After a successful retry, the error panel must be hidden again.
        assertEquals(View.GONE, error.getVisibility());

        Fragment gaming = openTab(main, 3);
        assertShows(gaming, 3);
        String title = texts(rows(gaming).get(0)).get(1);
        rows(gaming).get(0).performClick();
        // Waits until the detail title view exists and shows the tapped row's title.
        waitUntil("the video's detail", () -> {
            TextView t = main.findViewById(R.id.detail_video_title_view);
            return t != null && title.equals(t.getText().toString());
        });
    }

    @Test
    public void videoMenuSharesTheVideoAndAsksToSignInBeforeSaving() throws Exception {
        MainActivity main = startApp();
        Fragment music = openTab(main, 2);
        assertShows(music, 2);
        View row = rows(music).get(0);
        String title = texts(row).get(1);

        row.findViewById(R.id.btn_action).performClick();
        idle();
        // The menu's entries must appear in this order: play, watch later, playlist, share,
        // download.
        assertEquals(List.of(main.getString(R.string.menu_play), main.getString(R.string.menu_save_to_watch_later),
                main.getString(R.string.menu_save_to_playlist), main.getString(R.string.share), main.getString(R.string.download)),
                texts((View) ShadowDialog.getLatestDialog().findViewById(R.id.txt_play).getParent()));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Sharing goes through a chooser, whose EXTRA_INTENT holds the actual send intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the title, a newline, then a watch URL.
        assertTrue(text, text.startsWith(title + "\nhttps://www.youtube.com/watch?v="));

        // Signed out, "save to playlist" leads to sign-in (SaveToPlaylistTest covers the signed-in sheet).
        row.findViewById(R.id.btn_action).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_save_to_playlist).performClick();
        idle();
        // While signed out, saving to a playlist replaces the main holder's fragment with the
        // pre-login page.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof PreLoginFragment);
    }
}
