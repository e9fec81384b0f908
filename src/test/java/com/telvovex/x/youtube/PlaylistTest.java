/*
 * Exercises a public playlist screen opened through NavigationHelper: its pages, its header, the
 * save button and Play all. The first test signs in as account 0, compares the loaded titles with
 * the site's pages, toggles the save and checks both the button icon and the account's FElibrary
 * list, then inspects the play queue handed to the detail fragment. The second test, signed out,
 * lets each of the first three videos play to its end and checks that the next one follows.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.detail.VideoDetailFragment;
import com.telvovex.x.youtube.fragments.list.Lists;
import com.telvovex.x.youtube.fragments.list.playlist.PlaylistFragment;
import com.telvovex.x.youtube.player.helper.PlayerHolder;
import com.telvovex.x.youtube.player.playqueue.PlayQueue;
import com.telvovex.x.youtube.player.playqueue.PlayQueueItem;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.telvovex.x.youtube.util.ThemeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest extends SiteTest {

    /**
     * Robolectric records which resource a drawable was created from; comparing that id reads the
     * save state off the button.
     */
    private static int iconOf(View button) {
        return shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsPagesOnSavesRemovesAndPlaysAll() throws Exception {
        String id = "PLWSb09LMzyCzT7Dc9";
        MainActivity main = startApp();
        signIn(main, 0);
        String cookies = SiteServer.signInCookies(0);
        NavigationHelper.openPlaylistFragment(main.getSupportFragmentManager(), 0,
                "https://www.youtube.com/playlist?list=" + id, "Late Night Synth");
        idle();
        PlaylistFragment playlist = (PlaylistFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);

        // Fetched without cookies, since the playlist's contents are public.
        String body = post("browse", "{\"browseId\":\"VL" + id + "\"}", null);
        List<String> first = titlesIn(body);
        List<String> all = titlesOnEveryPage(body);
        // The playlist must span several pages so the scroll below exercises continuations.
        assertTrue(all.size() > first.size());
        waitUntil("the first page", () -> Lists.namesOf(playlist).size() >= first.size());
        assertEquals(first, Lists.namesOf(playlist));
        assertTrue(texts(playlist.getView()).contains("Late Night Synth"));
        // The uploader line holds the channel name and the video count together.
        assertTrue(texts(playlist.getView()).stream().anyMatch(t -> t.startsWith("Northwind Beats") && t.contains("14 videos")));
        View save = playlist.getView().findViewById(R.id.actionAddPlaylist);
        View playAll = playlist.getView().findViewById(R.id.actionPlayPlaylist);
        scrollToEnd(playlist, all.size());
        assertEquals(all, Lists.namesOf(playlist));

        // Save, then remove: the button follows and so does the account's library.
        int added = ThemeHelper.resolveResourceIdFromAttr(main, R.attr.ic_playlist_add);
        int saved = ThemeHelper.resolveResourceIdFromAttr(main, R.attr.ic_playlist_check);
        // The playlist must start unsaved, which the library list confirms before the first tap.
        waitUntil("the save state", () -> iconOf(save) == added);
        assertFalse(titlesOnEveryPage(post("browse", "{\"browseId\":\"FElibrary\"}", cookies)).contains("Late Night Synth"));
        save.performClick();
        waitUntil("saved", () -> iconOf(save) == saved);
        assertTrue(titlesOnEveryPage(post("browse", "{\"browseId\":\"FElibrary\"}", cookies)).contains("Late Night Synth"));
        save.performClick();
        waitUntil("removed", () -> iconOf(save) == added);
        assertFalse(titlesOnEveryPage(post("browse", "{\"browseId\":\"FElibrary\"}", cookies)).contains("Late Night Synth"));

        // Play all: the player starts on the first video with the rest queued behind it.
        playAll.performClick();
        waitUntil("the player", () -> PlayerHolder.getInstance().isPlayerOpen());
        VideoDetailFragment detail = (VideoDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_player_holder);
        // The queue comes from the detail fragment's arguments: it must hold every title loaded by
        // scrolling, in order, start at index 0 and be complete.
        PlayQueue queue = (PlayQueue) detail.getArguments().getSerializable("play_queue");
        List<String> queued = new ArrayList<>();
        for (PlayQueueItem item : queue.getStreams()) queued.add(item.getTitle());
        assertEquals(all, queued);
        assertEquals(0, queue.getIndex());
        assertTrue("the loaded pages end the queue", queue.isComplete());
        waitUntil("the first video's page", () -> texts(detail.getView()).contains(all.get(0)));
    }

    @Test
    public void playAllPlaysEachVideoInTurnWithItsDetails() {
        MainActivity main = startApp();
        NavigationHelper.openPlaylistFragment(main.getSupportFragmentManager(), 0,
                "https://www.youtube.com/playlist?list=PLWSb09LMzyCzT7Dc9", "Late Night Synth");
        idle();
        PlaylistFragment playlist = (PlaylistFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        waitUntil("the playlist", () -> Lists.namesOf(playlist).size() >= 3);
        List<String> titles = Lists.namesOf(playlist);
        playlist.getView().findViewById(R.id.actionPlayPlaylist).performClick();
        Player player = null;
        for (String title : titles.subList(0, 3)) {
            if (player != null) { // the video plays to its end
                // Advances the main looper by the remaining duration so the current video reaches
                // its end; skipped for the first title, since nothing has played yet.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(player.getDuration() - player.getCurrentPosition()));
            }
            // Each title must be playing and shown as the detail title, in the order the playlist
            // screen listed them.
            waitUntil(title + " to play", () -> VideoDetailTest.player(main) != null && VideoDetailTest.player(main).isPlaying()
                    && ((TextView) main.findViewById(R.id.detail_video_title_view)).getText().toString().equals(title));
            player = VideoDetailTest.player(main);
        }
    }
}
