/*
 * Drives the Library tab under Robolectric and checks each screen against what the site returns
 * for signed-in account 0. Each test first fetches the expected titles with post and the page
 * helpers, then opens the matching screen through openLibrary or the bottom navigation, waits for
 * its list and compares. Actions taken in the UI (clearing history, removing from Watch later,
 * deleting a playlist) are checked twice: on screen, and by fetching the list from the site again.
 * The field main is set by openLibrary or startApp, and screen and menu read it, so one of those
 * must run first.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.LibraryFragment;
import com.telvovex.x.youtube.fragments.LibraryHistoryFragment;
import com.telvovex.x.youtube.fragments.LibraryPlaylistsItemFragment;
import com.telvovex.x.youtube.fragments.detail.VideoDetailFragment;
import com.telvovex.x.youtube.fragments.discover.DiscoverFragment;
import com.telvovex.x.youtube.fragments.discover.ExploreFragment;
import com.telvovex.x.youtube.fragments.library.history.WatchHistoryFragment;
import com.telvovex.x.youtube.fragments.library.playlists.LibraryPlaylistsFragment;
import com.telvovex.x.youtube.fragments.library.watchlater.WatchLaterFragment;
import com.telvovex.x.youtube.fragments.list.BaseListFragment;
import com.telvovex.x.youtube.fragments.list.Lists;
import com.telvovex.x.youtube.fragments.list.playlist.PrivatePlaylistFragment;
import com.telvovex.x.youtube.fragments.login.PreLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import site.SiteServer;

/** The Library tab signed in as account 0: history, watch later, own playlists; signed out the prompt. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends SiteTest {

    /**
     * Cookies of account 0, passed to every post here so the site answers with the same account
     * that openLibrary signs in with.
     */
    private static final String COOKIES = SiteServer.signInCookies(0);

    /**
     * Activity of the running test; each test sets it first, and screen and menu read it.
     */
    private MainActivity main;

    /** Every title of a signed-in browse list, following its continuations. */
    private List<String> allTitles(String browseId) throws Exception {
        // Fetches the first page with a browse request for this id, then titlesOnEveryPage follows
        // the continuations with the same cookies, giving the full list a screen must match after
        // scrolling.
        return titlesOnEveryPage(post("browse", "{\"browseId\":\"" + browseId + "\"}", COOKIES), COOKIES);
    }

    /**
     * Signing in as account 0 makes the tab show the library rather than the sign-in prompt; idle
     * lets the tab's fragment transaction run before the holder is read and cast.
     */
    private LibraryFragment openLibrary() {
        main = startApp();
        signIn(main, 0);
        main.bottom_navigation.setSelectedItemId(R.id.nav_library);
        idle();
        return (LibraryFragment) screen();
    }

    /**
     * Tests cast this to the screen they expect, so landing on a different screen fails with a
     * ClassCastException.
     */
    private Fragment screen() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /** Scrolls a list screen until it holds the whole list. */
    private static void loadAll(BaseListFragment<?, ?> list, List<String> expected) {
        // The first page must be on screen before scrollToEnd can scroll; the final equality
        // checks order as well as content.
        waitUntil("the first page", () -> !Lists.namesOf(list).isEmpty());
        scrollToEnd(list, expected.size());
        assertEquals(expected, Lists.namesOf(list));
    }

    /** Taps the row showing this title and returns the dialog it opens. */
    private static Dialog tapRow(BaseListFragment<?, ?> list, String title) {
        RecyclerView view = list.getView().findViewById(R.id.items_list);
        // Scrolls far up first so that the top rows are the attached children, since only children
        // currently laid out are searched.
        view.scrollBy(0, -100000);
        for (int i = 0; i < view.getChildCount(); i++) {
            // Clicks each attached row whose texts contain the title. On item lists the click
            // opens a dialog; on the playlists screen it opens the playlist instead, and the
            // returned dialog is ignored.
            if (texts(view.getChildAt(i)).contains(title)) view.getChildAt(i).performClick();
        }
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private void menu(int item) {
        // Triggers the menu action by id on the current screen's toolbar, as a tap on that entry
        // would, without opening the overflow.
        Toolbar toolbar = screen().getView().findViewById(R.id.default_toolbar);
        toolbar.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void libraryRowsAndHistoryPagingAndClear() throws Exception {
        LibraryFragment library = openLibrary();
        // Expected lists come from the site: the whole history across pages, plus the first pages
        // of history and playlists, which are what the Library rows show.
        List<String> history = allTitles("FEhistory");
        List<String> firstHistoryPage = titlesIn(post("browse", "{\"browseId\":\"FEhistory\"}", COOKIES));
        List<String> firstPlaylists = titlesIn(post("browse", "{\"browseId\":\"FElibrary\"}", COOKIES));
        LibraryHistoryFragment historyRow = StartTest.find(library, LibraryHistoryFragment.class);
        LibraryPlaylistsItemFragment playlistsRow = StartTest.find(library, LibraryPlaylistsItemFragment.class);
        // The two rows load separately, so the wait holds until each has at least one name.
        waitUntil("the library rows", () -> !Lists.namesOf(historyRow).isEmpty() && !Lists.namesOf(playlistsRow).isEmpty());
        assertEquals(firstHistoryPage, Lists.namesOf(historyRow));
        assertEquals(firstPlaylists, Lists.namesOf(playlistsRow));

        // The history row's header text opens the full Watch history screen.
        historyRow.getView().findViewById(R.id.txt_history).performClick();
        idle();
        WatchHistoryFragment full = (WatchHistoryFragment) screen();
        // The history must span more than one page, or loadAll would not exercise paging.
        assertTrue(history.size() > firstHistoryPage.size());
        loadAll(full, history);

        // Clearing needs the menu action and then the confirmation; afterwards both the screen and
        // the site's history must be empty.
        menu(R.id.menu_item_clear_history);
        confirm();
        waitUntil("the cleared history", () -> Lists.namesOf(full).isEmpty());
        assertEquals(List.of(), allTitles("FEhistory"));

        // Back by the toolbar's arrow, the Library rows show the account as it is now: one message for the history.
        tapArrow(full.getView().findViewById(R.id.default_toolbar));
        // The rows are looked up again on the screen shown after going back, rather than reusing
        // historyRow and playlistsRow.
        LibraryHistoryFragment clearedRow = StartTest.find((LibraryFragment) screen(), LibraryHistoryFragment.class);
        LibraryPlaylistsItemFragment newPlaylistsRow = StartTest.find((LibraryFragment) screen(), LibraryPlaylistsItemFragment.class);
        String message = main.getString(R.string.your_watch_history_will_show_up_here);
        waitUntil("the empty history row", () -> texts(clearedRow.getView()).contains(message));
        // With no history the row holds just its title, the see-all link and the empty message, in
        // that order.
        assertEquals(List.of(main.getString(R.string.watch_history), main.getString(R.string.see_all), message),
                texts(clearedRow.getView()));
        // Clearing history must leave the playlists row on the same first page as before.
        waitUntil("the playlists row", () -> Lists.namesOf(newPlaylistsRow).equals(firstPlaylists));
    }

    @Test
    public void watchLaterListsPlaysAllRemovesAndSavesFromExplore() throws Exception {
        // The Watch later entry opens its list, whose expected titles are fetched with the browse
        // id VLWL.
        openLibrary().getView().findViewById(R.id.library_watch_later).performClick();
        idle();
        WatchLaterFragment watchLater = (WatchLaterFragment) screen();
        List<String> saved = allTitles("VLWL");
        loadAll(watchLater, saved);

        // Play all fills the player holder; the wait passes once the detail view shows the first
        // saved title.
        menu(R.id.menu_item_play_all);
        VideoDetailFragment detail = (VideoDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_player_holder);
        waitUntil("the first video playing", () -> detail.getView() != null && texts(detail.getView()).contains(saved.get(0)));

        String removed = saved.get(1);
        // On Watch later the row's dialog must offer a visible remove action.
        View remove = tapRow(watchLater, removed).findViewById(R.id.txt_remove_from_watch_later);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        // Waits for the list to hold rows again without the removed title, then checks the site's
        // list as well.
        waitUntil("the removed video gone", () -> !Lists.namesOf(watchLater).isEmpty() && !Lists.namesOf(watchLater).contains(removed));
        assertFalse(allTitles("VLWL").contains(removed));

        // Switches to Home, opens the third Discover tab, then picks the child fragment whose
        // category_name argument is Music.
        main.bottom_navigation.setSelectedItemId(R.id.nav_home);
        idle();
        DiscoverFragment discover = (DiscoverFragment) screen();
        discover.tabs_recyclerview.getChildAt(2).performClick();
        idle();
        ExploreFragment music = null;
        for (Fragment f : discover.getChildFragmentManager().getFragments()) {
            if (f instanceof ExploreFragment && "Music".equals(f.getArguments().getString("category_name"))) music = (ExploreFragment) f;
        }
        RecyclerView videos = music.getView().findViewById(R.id.recycler_view);
        waitUntil("the music videos", () -> videos.getChildCount() > 0);
        View row = videos.getChildAt(0);
        String title = ((TextView) row.findViewById(R.id.itemVideoTitleView)).getText().toString();
        // The video must not be saved yet, so the final assertTrue proves the save added it.
        assertFalse(allTitles("VLWL").contains(title));
        // The row's action button opens its dialog; the Watch later entry there sends the save,
        // confirmed by the toast and then by the site's list.
        row.findViewById(R.id.btn_action).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_save_to_watch_later).performClick();
        waitUntil("the video saved", () -> "Saved to Watch later".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(allTitles("VLWL").contains(title));
    }

    @Test
    public void privatePlaylistOpensRemovesAVideoAndIsDeleted() throws Exception {
        LibraryFragment library = openLibrary();
        LibraryPlaylistsItemFragment row = StartTest.find(library, LibraryPlaylistsItemFragment.class);
        // On the playlists row the header text (txt_history, as on the history row) opens the full
        // list of the account's playlists.
        row.getView().findViewById(R.id.txt_history).performClick();
        idle();
        LibraryPlaylistsFragment playlists = (LibraryPlaylistsFragment) screen();
        List<String> own = allTitles("FElibrary");
        loadAll(playlists, own);

        String name = own.get(0);
        // The first playlistId in the raw FElibrary response is taken as the id of own.get(0); the
        // VL prefix makes it a browse id for its videos.
        Matcher first = Pattern.compile("\"playlistId\":\"([^\"]+)\"").matcher(post("browse", "{\"browseId\":\"FElibrary\"}", COOKIES));
        assertTrue(first.find());
        String id = "VL" + first.group(1);
        // Tapping the playlist's row opens its screen, read here as a PrivatePlaylistFragment.
        tapRow(playlists, name);
        PrivatePlaylistFragment playlist = (PrivatePlaylistFragment) screen();
        List<String> videos = allTitles(id);
        loadAll(playlist, videos);

        String removed = videos.get(0);
        // After the first video is removed, the site's list must equal the original minus its
        // head, so no other video moved.
        View remove = tapRow(playlist, removed).findViewById(R.id.txt_remove_from_this_playlist);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        waitUntil("the removed video gone", () -> !Lists.namesOf(playlist).isEmpty() && !Lists.namesOf(playlist).contains(removed));
        assertEquals(videos.subList(1, videos.size()), allTitles(id));

        // Deleting the playlist goes back to the playlists screen, which must reload to the site's
        // list without the deleted name.
        menu(R.id.menu_item_delete_playlist);
        confirm();
        waitUntil("back at the playlists", () -> screen() instanceof LibraryPlaylistsFragment);
        LibraryPlaylistsFragment after = (LibraryPlaylistsFragment) screen();
        List<String> left = allTitles("FElibrary");
        assertFalse(left.contains(name));
        loadAll(after, left);
    }

    @Test
    public void signedOutTheTabShowsTheSignInPrompt() {
        // No signIn here, so the Library tab shows PreLoginFragment with a visible sign-in button.
        main = startApp();
        main.bottom_navigation.setSelectedItemId(R.id.nav_library);
        idle();
        assertTrue(screen() instanceof PreLoginFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.sign_in).getVisibility());
    }
}
