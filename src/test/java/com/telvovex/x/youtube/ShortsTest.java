/*
 * Tests the Shorts screen, a ViewPager2 whose pages each hold their own player, texts, progress
 * bar, menu button and subscribe button. The helpers open the screen through the bottom
 * navigation, reach a page's view through the pager's inner RecyclerView, and read that page's
 * player, so tests can tell which page plays. The tests compare the listed titles with what the
 * SiteServer answers for the same search, and check that paging to the end loads more. They also
 * check that a page rebound quickly to another item ends up showing only its final item, and that
 * the subscribe button changes the signed-in account's channels at the server.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.list.Lists;
import com.telvovex.x.youtube.player.mediaitem.MediaItemTag;
import com.telvovex.x.youtube.util.ShortFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class ShortsTest extends SiteTest {

    /** Taps the Shorts item of the bottom navigation and returns the shorts screen. */
    static ShortFragment openShorts(MainActivity main) {
        // Setting the selected item runs the navigation listener as a tap would; idle lets the
        // fragment transaction commit.
        main.bottom_navigation.setSelectedItemId(R.id.nav_shorts);
        idle();
        return (ShortFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /** The view of the pager's page at a position, null while it is not laid out. */
    static View page(ShortFragment shorts, int position) {
        ViewPager2 pager = shorts.getView().findViewById(R.id.viewPagerVideos);
        // ViewPager2 keeps its pages in a RecyclerView at child 0;
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static Player player(View page) {
        // Each page's PlayerView carries its own Player, so pages can be compared player by
        // player.
        return ((PlayerView) page.findViewById(R.id.player_view)).getPlayer();
    }

    static boolean playing(ShortFragment shorts, int position) {
        View page = page(shorts, position);
        // A page that is not laid out counts as not playing, so waitUntil keeps polling instead of
        // failing on null.
        return page != null && player(page).isPlaying();
    }

    @Test
    public void shortsPlayPageByPageAndLoadMore() throws Exception {
        MainActivity main = startApp();
        ShortFragment shorts = openShorts(main);
        ViewPager2 pager = shorts.getView().findViewById(R.id.viewPagerVideos);
        // Makes the same search the screen makes, with its filter parameter, to learn which titles
        // the first page must show.
        List<String> firstPage = titlesIn(post("search", "{\"query\":\"#shorts\",\"params\":\"EgIQAQ%3D%3D\"}", null));
        waitUntil("the first short to play", () -> playing(shorts, 0));
        assertEquals(firstPage, Lists.namesOf(shorts));
        StreamInfoItem first = (StreamInfoItem) Lists.adapterOf(shorts).getItemsList().get(0);
        // the title, and the channel in the description under it
        waitUntil("its description", () -> texts(page(shorts, 0)).stream().anyMatch(t -> t.contains(first.getUploaderName())));
        assertTrue(texts(page(shorts, 0)).contains(first.getName()));
        Player firstPlayer = player(page(shorts, 0));

        // Passing false jumps straight to page 1 without animation, so the page change settles
        // within the following idles.
        pager.setCurrentItem(1, false);
        waitUntil("the second short to play", () -> playing(shorts, 1));
        // The first page's player must stop once it is no longer the current page.
        assertFalse(firstPlayer.isPlaying());
        // its progress bar follows its own player
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Two seconds of main-looper time let the page's progress updates run against the
        // now-playing player.
        assertTrue(((ProgressBar) page(shorts, 1).findViewById(R.id.progress)).getProgress() > 0);

        page(shorts, 1).findViewById(R.id.btn_more).performClick();
        idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.txt_share).getVisibility());
        menu.dismiss();

        // The item count before paging on; visiting every later page up to the last should make
        // the screen load the next page of results.
        int pages = pager.getAdapter().getItemCount();
        // Starts at 2 because pages 0 and 1 were already visited.
        for (int i = 2; i < pages; i++) {
            pager.setCurrentItem(i, false);
            idle();
        }
        waitUntil("the next page of shorts", () -> pager.getAdapter().getItemCount() > pages);

        // Back from another tab's screen shows this shorts screen again, its tab selected.
        main.bottom_navigation.setSelectedItemId(R.id.nav_library);
        idle();
        main.onBackPressed();
        // A second of looper time lets the back handling and its fragment transaction finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The same fragment instance must come back, not a rebuilt one.
        assertSame(shorts, main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder));
        assertEquals(R.id.nav_shorts, main.bottom_navigation.getSelectedItemId());
    }

    @Test
    public void aPageBoundToAnotherShortBeforeItsInfoArrivesShowsOnlyTheNewOne() {
        MainActivity main = startApp();
        ShortFragment shorts = openShorts(main);
        waitUntil("the first short to play", () -> playing(shorts, 0));
        List<InfoItem> items = Lists.adapterOf(shorts).getItemsList();
        RecyclerView list = (RecyclerView) ((ViewGroup) shorts.getView().findViewById(R.id.viewPagerVideos)).getChildAt(0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        TextView name = holder.itemView.findViewById(R.id.txt_user_name);
        List<String> shown = new ArrayList<>();
        // Records every text the channel name view takes, to prove the second short's text never
        // reaches this page.
        name.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });

        // recycled to the second short, then to the first again, before the second one's info arrives
        list.getAdapter().bindViewHolder(holder, 1);
        list.getAdapter().bindViewHolder(holder, 0);
        waitUntil("the first short again", () -> shown.contains(items.get(0).getName()));
        // Extra looper time gives the second short's late info the chance to arrive and overwrite
        // the page if the rebinding were not handled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitUntil("the page to play", () -> playing(shorts, 0));
        // Only the first short's text was ever set on this page.
        assertEquals(List.of(items.get(0).getName()), shown);
        // The player's current media item carries a tag whose stream info URL shows the player
        // also ended on the first short.
        assertEquals(items.get(0).getUrl(), MediaItemTag.from(player(holder.itemView).getCurrentMediaItem())
                .flatMap(MediaItemTag::getMaybeStreamInfo).get().getUrl());
    }

    @Test
    public void signedInTheSubscribeButtonTogglesTheChannelAtTheSite() throws Exception {
        MainActivity main = startApp();
        // Account 0 signs in before Shorts opens, so the page loads that account's subscription
        // state.
        signIn(main, 0);
        ShortFragment shorts = openShorts(main);
        waitUntil("the first short", () -> playing(shorts, 0));
        String channel = ((StreamInfoItem) Lists.adapterOf(shorts).getItemsList().get(0)).getUploaderName();
        String cookies = SiteServer.signInCookies(0);
        // Asks the server directly whether the account already follows the first short's channel,
        // because the expected starting label depends on it.
        boolean subscribed = titlesIn(post("browse", "{\"browseId\":\"FEchannels\"}", cookies)).contains(channel);
        TextView button = page(shorts, 0).findViewById(R.id.btn_subscribe);
        String label = main.getString(subscribed ? R.string.subscribed_button_title : R.string.subscribe_button_title);
        waitUntil("the subscription state", () -> button.getText().toString().equals(label));

        button.performClick();
        String toggled = main.getString(subscribed ? R.string.subscribe_button_title : R.string.subscribed_button_title);
        waitUntil("the new subscription state", () -> button.getText().toString().equals(toggled));
        // After the tap, both the label and the server's channel list must have flipped.
        assertEquals(!subscribed, titlesIn(post("browse", "{\"browseId\":\"FEchannels\"}", cookies)).contains(channel));
    }
}
