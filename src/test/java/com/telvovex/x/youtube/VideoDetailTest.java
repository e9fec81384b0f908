/*
 * Robolectric tests that drive MainActivity with taps, key events and back presses, then check the
 * video detail sheet in the player holder. They cover four cases: a tapped home-feed video plays
 * expanded, a second tap replaces the detail fragment, back collapses the sheet to a mini player
 * above the bottom navigation, and opening Shorts stops the sheet's video. A video id the site
 * does not know shows the loading error instead. The static helpers find the detail fragment, its
 * PlayerView's player and the sheet's behavior, and tap scrolls the home list until a suitable row
 * can be clicked.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.detail.VideoDetailFragment;
import com.telvovex.x.youtube.fragments.discover.DiscoverFragment;
import com.telvovex.x.youtube.fragments.home.HomepageFragment;
import com.telvovex.x.youtube.fragments.list.Lists;
import com.telvovex.x.youtube.player.helper.PlayerHolder;
import com.telvovex.x.youtube.util.ShortFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.StreamingService;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest extends SiteTest {

    /**
     * The cast throws ClassCastException if the holder contains another fragment type, and the
     * result is null before any fragment is placed there.
     */
    static VideoDetailFragment detail(MainActivity main) {
        return (VideoDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_player_holder);
    }

    static Player player(MainActivity main) {
        VideoDetailFragment d = detail(main);
        // Null while there is no detail fragment or view yet, so waitUntil conditions can poll it
        // before the sheet opens.
        return d == null || d.getView() == null ? null
                : ((PlayerView) d.getView().findViewById(R.id.detail_player_view)).getPlayer();
    }

    /** Waits until the shown video plays and checks its details against the stand-in's player answer. */
    private void checkPlaying(MainActivity main, String url) throws Exception {
        // Takes all text after the first "v=", so "watch?v=abc" gives "abc"; without "v=", indexOf
        // is -1 and the id is the url minus its first character.
        String id = url.substring(url.indexOf("v=") + 2);
        JsonObject video = JsonParser.parseString(post("player", "{\"videoId\":\"" + id + "\"}", null))
                .getAsJsonObject().getAsJsonObject("videoDetails");
        String description = video.get("shortDescription").getAsString();
        // Waiting for the description as well as playback makes sure the view has bound its texts
        // before the title and author are checked.
        waitUntil("the video to play with its description", () -> player(main) != null && player(main).isPlaying()
                && texts(detail(main).getView()).contains(description));
        List<String> shown = texts(detail(main).getView());
        assertTrue(shown.toString(), shown.contains(video.get("title").getAsString()));
        assertTrue(shown.toString(), shown.contains(video.get("author").getAsString()));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(main).getState());
        Player player = player(main);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.getPlayWhenReady());
        long at = player.getCurrentPosition();
        // idleFor advances Robolectric's clock, which elapsedRealtime follows, so a player that
        // really plays must report a later position after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player.getCurrentPosition() > at);
    }

    /** Taps the first shown row of a video in the home feed other than the one given, and returns its url. */
    static String tap(HomepageFragment home, String other) {
        RecyclerView list = home.getView().findViewById(R.id.items_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each visible child is matched against every adapter item by name, so a row counts
            // only when its texts contain that item's name.
            for (InfoItem item : Lists.adapterOf(home).getItemsList()) {
                // With other null, equals is always false, so any matching row is accepted.
                if (texts(list.getChildAt(i)).contains(item.getName()) && !item.getUrl().equals(other)) {
                    list.getChildAt(i).performClick();
                    idle();
                    return item.getUrl();
                }
            }
        }
        // When no visible row fits, it scrolls down half the list's height and tries again on the
        // rows now shown.
        list.scrollBy(0, list.getHeight() / 2);
        idle();
        return tap(home, other);
    }

    private static BottomSheetBehavior<View> sheet(MainActivity main) {
        // The behavior belongs to the player holder view, so its state and peek height describe
        // the sheet around the detail fragment.
        return BottomSheetBehavior.from(main.findViewById(R.id.fragment_player_holder));
    }

    @Test
    public void aTappedVideoPlaysInTheSheetAndBackCollapsesItToTheMiniPlayer() throws Exception {
        MainActivity main = startApp();
        DiscoverFragment discover = (DiscoverFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        HomepageFragment home = StartTest.find(discover, HomepageFragment.class);
        // More than one item is needed because the second tap must find a video other than the
        // first.
        waitUntil("the home feed", () -> Lists.namesOf(home).size() > 1);

        String first = tap(home, null);
        checkPlaying(main, first);
        assertTrue(PlayerHolder.getInstance().isPlayerOpen());

        // keys reach the expanded player
        main.onKeyDown(KeyEvent.KEYCODE_SPACE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
        // Space toggles playWhenReady: the first press must clear it, and the second is sent to
        // set it again before the next tap.
        assertFalse(player(main).getPlayWhenReady());
        main.onKeyDown(KeyEvent.KEYCODE_SPACE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));

        // another video replaces it
        VideoDetailFragment shown = detail(main);
        String second = tap(home, first);
        // assertNotSame compares identity, so the new video must bring a new fragment rather than
        // reuse the shown one.
        assertNotSame(shown, detail(main));
        checkPlaying(main, second);

        // back collapses to the mini player, which stays visible and playing
        main.onBackPressed();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(main).getState());
        View sheetView = main.findViewById(R.id.fragment_player_holder);
        // The visible part is the parent's height minus the sheet's top; for example, a parent of
        // 800 and a top of 700 give 100, which must equal the peek height.
        int shownHeight = ((View) sheetView.getParent()).getHeight() - sheetView.getTop();
        assertTrue(shownHeight > 0 && shownHeight == sheet(main).getPeekHeight());
        int[] sheetAt = new int[2], navAt = new int[2];
        sheetView.getLocationOnScreen(sheetAt);
        main.bottom_navigation.getLocationOnScreen(navAt);
        // For example, a sheet whose top is at screen y 580 with 100 shown must meet a navigation
        // bar whose top is at 680.
        assertEquals(navAt[1], sheetAt[1] + shownHeight); // right above the bottom navigation
        assertTrue(player(main).isPlaying());
        // the next back acts on the main screen (Discover is the root: it ends the task)
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theHiddenSheetsVideoStopsWhenShortsPlayAndStaysStoppedBackOnHome() {
        MainActivity main = startApp();
        HomepageFragment home = StartTest.find((DiscoverFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder), HomepageFragment.class);
        waitUntil("the home feed", () -> Lists.namesOf(home).size() > 1);
        tap(home, null);
        waitUntil("the video to play", () -> player(main) != null && player(main).isPlaying());
        // Kept in a local so the same player can be checked after the screen changes, when
        // player(main) might return another player or null.
        Player video = player(main);

        ShortFragment shorts = ShortsTest.openShorts(main);
        waitUntil("the first short to play", () -> ShortsTest.playing(shorts, 0));
        assertFalse(video.isPlaying());
        main.bottom_navigation.setSelectedItemId(R.id.nav_home);
        // A second of clock time lets delayed work run; the video must still be stopped after
        // going back to home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(video.isPlaying());
    }

    @Test
    public void aVideoTheSiteDoesNotKnowShowsAnErrorInTheSheet() {
        // These extras describe a stream link for service 0 whose id the site returns no video
        // for.
        Intent link = new Intent()
                .putExtra("key_link_type", StreamingService.LinkType.STREAM)
                .putExtra("key_url", "https://www.youtube.com/watch?v=zzzzzzzzzzz")
                .putExtra("key_service_id", 0);
        MainActivity main = startApp(link);
        // Looked up once, so the detail fragment must already have a view right after startApp.
        View error = detail(main).getView().findViewById(R.id.detail_error_view);
        waitUntil("the error", () -> error.getVisibility() == View.VISIBLE);
        assertTrue(texts(detail(main).getView()).contains(main.getString(R.string.detail_error_loading)));
    }
}
