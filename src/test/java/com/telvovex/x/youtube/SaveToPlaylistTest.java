/*
 * Checks the save-to-playlist sheet for signed-in account 0, opened from a music video's action
 * menu and from a short's more menu. The sheet lists Watch later and the account's playlists, each
 * box ticked where the video already is; tap ticks or unticks one row and playlistPage checks the
 * change on the site. Creating a playlist is tried with an empty name, then across a recreate of
 * the activity, and the result is checked in the site's add-to-playlist response.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.util.ShortFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class SaveToPlaylistTest extends SiteTest {

    /**
     * Titles on the playlist's first page as account 0 sees them, joined into one string so
     * contains can look for a title.
     */
    private String playlistPage(String id) throws Exception {
        return titlesIn(post("browse", "{\"browseId\":\"VL" + id + "\"}", SiteServer.signInCookies(0))).toString();
    }

    private void tap(RecyclerView sheet, int row) {
        CheckBox box = sheet.getChildAt(row).findViewById(R.id.checkBox);
        // Resetting the toasts means the wait can only pass on this edit's toast; setting the
        // pressed state around the click mimics a finger tap.
        ShadowToast.reset();
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        // Waits until the box is visible and a new toast has appeared.
        waitUntil("the edit", () -> box.getVisibility() == android.view.View.VISIBLE && ShadowToast.getLatestToast() != null);
    }

    @Test
    public void sheetChecksTicksUnticksAndCreatesAPlaylist() throws Exception {
        MainActivity main = startApp();
        signIn(main, 0);
        main.bottom_navigation.setSelectedItemId(R.id.nav_home);
        idle();
        Fragment music = ExploreTest.openTab(main, 2);
        waitUntil("the music tab", () -> !ExploreTest.rows(music).isEmpty());
        // The first music video, "Midnight Drive (synthwave mix)", is in Road Trip Mix only.
        String title = "Midnight Drive (synthwave mix)";
        assertEquals(title, texts(ExploreTest.rows(music).get(0)).get(1));
        ExploreTest.rows(music).get(0).findViewById(R.id.btn_action).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_save_to_playlist).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView sheet = dialog.findViewById(R.id.playlist_list);
        // Four rows: Watch later and the account's three playlists.
        waitUntil("the playlists", () -> sheet.getChildCount() == 4);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            shown.add(texts(sheet.getChildAt(i)).get(0) + ":" + ((CheckBox) sheet.getChildAt(i).findViewById(R.id.checkBox)).isChecked());
        }
        // Each entry pairs a row's name with its box state, so the order and the ticks are checked
        // together.
        assertEquals(List.of("Watch later:false", "Road Trip Mix:true", "Speedrun Picks:false", "Watch With Sam:false"), shown);

        assertFalse(playlistPage("PL4o5w3ZcvfbzsNTmy").contains(title));
        // Ticking row 2 adds the video to Speedrun Picks, seen in the toast and on the site by
        // that playlist's id; unticking row 1 must take it out of the second playlist.
        tap(sheet, 2);
        assertEquals("Saved to Speedrun Picks", ShadowToast.getTextOfLatestToast());
        assertTrue(playlistPage("PL4o5w3ZcvfbzsNTmy").contains(title));
        tap(sheet, 1);
        assertFalse(playlistPage("PLLWf5seVpmzuikk6q").contains(title));

        // New playlist: an empty name is refused, a given one makes the playlist with the video in it,
        // also after the screen is rebuilt (a rotation) with the dialog open.
        dialog.findViewById(R.id.newPlaylist).performClick();
        idle();
        // Create with no name typed must leave the dialog showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_create).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Recreating the activity with the dialog open, as a rotation does; the dialog fetched
        // afterwards must still create the playlist.
        mainController.recreate();
        idle();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.playlist_name)).setText("Night Drives");
        create.findViewById(R.id.txt_create).performClick();
        waitUntil("the new playlist", () -> !create.isShowing());
        assertEquals("Created Night Drives", ShadowToast.getTextOfLatestToast());
        // Asks the site which playlists hold video mFLHBMUAPTT; the new one must report
        // containsSelectedVideos ALL, with any privacy value.
        String sheetNow = post("playlist/get_add_to_playlist", "{\"videoIds\":[\"mFLHBMUAPTT\"]}", SiteServer.signInCookies(0));
        assertTrue(sheetNow, sheetNow.matches("(?s).*\"Night Drives\"\\},\"privacy\":\"[A-Z]+\",\"containsSelectedVideos\":\"ALL\".*"));
    }

    @Test
    public void shortsSheetStillListsThePlaylistsAfterTheScreenIsRebuilt() {
        MainActivity main = startApp();
        signIn(main, 0);
        ShortFragment shorts = ShortsTest.openShorts(main);
        waitUntil("the first short", () -> ShortsTest.playing(shorts, 0));
        ShortsTest.page(shorts, 0).findViewById(R.id.btn_more).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_save_to_playlist).performClick();
        idle();
        // The sheet fetched after the recreate must still fill with the four rows.
        mainController.recreate(); // a rotation with the sheet open
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.playlist_list);
        waitUntil("the playlists", () -> sheet.getChildCount() == 4);
    }
}
