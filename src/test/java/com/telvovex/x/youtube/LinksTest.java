/*
 * Starts MainActivity with intents carrying a link or a search and checks that each opens the
 * right screen in the main holder or the player sheet, with Discover underneath. link builds the
 * extras of a link intent, shown reads the current screen, and backToDiscover presses back and
 * expects Discover. Later intents in a test go to the running activity through
 * mainController.newIntent. Expected result lists are fetched from the site with post and compared
 * with what the screens show.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.channel.ChannelPagerFragment;
import com.telvovex.x.youtube.fragments.channel.videos.ChannelVideosFragment;
import com.telvovex.x.youtube.fragments.detail.VideoDetailFragment;
import com.telvovex.x.youtube.fragments.discover.DiscoverFragment;
import com.telvovex.x.youtube.fragments.list.Lists;
import com.telvovex.x.youtube.fragments.list.playlist.PlaylistFragment;
import com.telvovex.x.youtube.fragments.list.search.SearchFragment;
import com.telvovex.x.youtube.util.NavigationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService.LinkType;

import java.io.Serializable;
import java.util.List;

/** Intents handed to MainActivity: a link (video, channel, playlist) or a search, opened over Discover. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest extends SiteTest {

    /**
     * The link type is stored as a Serializable, so a plain String can go in place of a LinkType,
     * as the last test does. The service id 0 is the same one NewPipe.getService(0) is called with
     * below.
     */
    private static Intent link(Object type, String url) {
        return new Intent().putExtra("key_link_type", (Serializable) type).putExtra("key_url", url)
                .putExtra("key_service_id", 0);
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    private static void backToDiscover(MainActivity main) {
        main.onBackPressed();
        idle();
        // Back must pop the link's page and leave Discover; on failure the message names the
        // fragment actually shown.
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof DiscoverFragment);
    }

    @Test
    public void aVideoLinkPlaysItInTheSheetOverDiscover() {
        String url = "https://www.youtube.com/watch?v=b4Q60SSKdi1";
        // A stream link opens the player holder, not the main holder, and its url argument must be
        // the link itself.
        MainActivity main = startApp(link(LinkType.STREAM, url));
        VideoDetailFragment detail = (VideoDetailFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_player_holder);
        assertEquals(url, detail.getArguments().getString("url"));
        PlayerView player = detail.getView().findViewById(R.id.detail_player_view);
        // The player view must have a player and that player must actually be playing.
        waitUntil("playback", () -> player.getPlayer() != null && player.getPlayer().isPlaying());
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(main.findViewById(R.id.fragment_player_holder));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());

        // Back collapses the sheet onto Discover; a launcher tap on the running app expands it again.
        main.onBackPressed();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertTrue(shown(main) instanceof DiscoverFragment);
        // A launcher intent reaches the running activity rather than a new one, and it must expand
        // the collapsed sheet again.
        mainController.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
    }

    @Test
    public void channelAndPlaylistLinksOpenTheirPagesOverDiscover() throws Exception {
        // A channel link opens ChannelPagerFragment in the main holder; the wait passes once the
        // channel's name is on the page.
        MainActivity main = startApp(link(LinkType.CHANNEL, "https://www.youtube.com/channel/UCm0xVQzJXtw3XVBOsrT5mH3"));
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof ChannelPagerFragment);
        waitUntil("the channel page", () -> texts(shown(main).getView()).contains("Northwind Beats"));
        backToDiscover(main);

        // A link by handle, as the app builds it, opens the same channel: its header and its videos.
        List<String> videos = titlesIn(post("browse", "{\"browseId\":\"UCm0xVQzJXtw3XVBOsrT5mH3\",\"params\":\"EgZ2aWRlb3M%3D\"}", null));
        // getIntentByLink turns the handle URL into the intent the app builds itself; the page
        // must resolve to the same channel as the id link.
        mainController.newIntent(NavigationHelper.getIntentByLink(main, NewPipe.getService(0), "https://www.youtube.com/@northwindbeats"));
        idle();
        ChannelVideosFragment byHandle = StartTest.find(shown(main), ChannelVideosFragment.class);
        waitUntil("the channel's videos", () -> Lists.namesOf(byHandle).equals(videos));
        waitUntil("the header", () -> texts(shown(main).getView()).containsAll(List.of("Northwind Beats", "1.24M subscribers")));
        backToDiscover(main);

        // A playlist link opens PlaylistFragment, whose page must show the playlist's title.
        mainController.newIntent(link(LinkType.PLAYLIST, "https://www.youtube.com/playlist?list=PLWSb09LMzyCzT7Dc9"));
        idle();
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof PlaylistFragment);
        waitUntil("the playlist page", () -> texts(shown(main).getView()).contains("Late Night Synth"));
        backToDiscover(main);
    }

    @Test
    public void aSearchIntentListsItsResultsAndAnUnreadableLinkOpensNothing() throws Exception {
        MainActivity main = startApp(new Intent().putExtra("key_open_search", true).putExtra("key_search_string", "pixel"));
        SearchFragment search = (SearchFragment) shown(main);
        List<String> expected = titlesIn(post("search", "{\"query\":\"pixel\"}", null));
        waitUntil("the results", () -> Lists.namesOf(search).size() >= expected.size());
        assertEquals(expected, Lists.namesOf(search));
        backToDiscover(main);

        // The type here is a String rather than a LinkType, and the test expects the link to be
        // ignored: Discover stays, the back stack keeps one entry and no player fragment exists.
        mainController.newIntent(link("CHANNEL", "https://www.youtube.com/channel/UCm0xVQzJXtw3XVBOsrT5mH3"));
        idle();
        assertTrue(shown(main) instanceof DiscoverFragment);
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_player_holder));
    }
}
