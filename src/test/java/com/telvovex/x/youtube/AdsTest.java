/*
 * Drives the app under Robolectric to check where native ads appear. One test opens a channel and
 * checks that its video list puts an ad row after every nativeInterval rows, counting the header
 * as a row, and that tapping a video after an ad still opens that video. The other checks that the
 * shorts pager shows an ad page at position nativeInterval, followed by the next short. Both read
 * the interval from the running App, so the expected layout follows whatever value it holds.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.channel.videos.ChannelVideosFragment;
import com.telvovex.x.youtube.fragments.detail.VideoDetailFragment;
import com.telvovex.x.youtube.fragments.home.HomepageFragment;
import com.telvovex.x.youtube.fragments.list.Lists;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.telvovex.x.youtube.util.ShortFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends SiteTest {

    /**
     * An ad view is recognised by its texts being exactly this one-element list, not merely
     * containing "Ad".
     */
    private static final List<String> AD = Collections.singletonList("Ad");

    /** What each laid-out row of a list shows: the video name in it, else its first text ("Ad" for an ad). */
    private static List<String> rows(RecyclerView list, List<String> names) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> t = texts(list.getChildAt(i));
            // A row maps to the first of its texts that is a known video name. Other rows fall
            // back to their first text, and a view with no text becomes "", so the result has one
            // entry per laid-out child in child order.
            out.add(t.stream().filter(names::contains).findFirst().orElse(t.isEmpty() ? "" : t.get(0)));
        }
        return out;
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp") // a tall screen, so the list lays out all its rows
    public void listsPutAnAdAfterEveryIntervalRowsAndTapsStillOpenTheirVideo() {
        MainActivity main = startApp();
        int n = App.getInstance().nativeInterval;
        HomepageFragment home = StartTest.find(main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder), HomepageFragment.class);
        // Waits until the home header's ad frame shows only the text "Ad".
        waitUntil("the home header ad", () -> AD.equals(texts(home.getView().findViewById(R.id.frame_layout_ad))));

        NavigationHelper.openChannelFragment(main.getSupportFragmentManager(), 0,
                "https://www.youtube.com/channel/UCm0xVQzJXtw3XVBOsrT5mH3", "Northwind Beats");
        idle();
        Fragment channel = main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        // Requires at least 2 * n names so the list is long enough to hold at least two ad slots
        // before the checks run.
        waitUntil("the channel's videos", () -> StartTest.find(channel, ChannelVideosFragment.class) != null
                && Lists.namesOf(StartTest.find(channel, ChannelVideosFragment.class)).size() >= 2 * n);
        ChannelVideosFragment videos = StartTest.find(channel, ChannelVideosFragment.class);
        List<String> names = Lists.namesOf(videos);
        RecyclerView list = videos.getView().findViewById(R.id.items_list);
        // Lets the list finish laying out its rows before they are read.
        idle();

        // The header (its own ad), then the videos, with an ad row after every n rows.
        List<String> expected = new ArrayList<>();
        // The header takes the first slot and counts toward the interval, so it is placed before
        // the names. With n = 3 and names A, B, C, D, inner is [Ad, A, B, C, D] and expected
        // becomes [Ad, A, B, Ad, C, D].
        List<String> inner = new ArrayList<>(AD);
        inner.addAll(names);
        for (int i = 0; i < inner.size(); i++) {
            expected.add(inner.get(i));
            if ((i + 1) % n == 0) expected.add("Ad");
        }
        // Only the first expected.size() children are compared. The tall-screen qualifier is what
        // makes that many children exist; with fewer, subList would throw.
        assertEquals(expected, rows(list, names).subList(0, expected.size()));

        // Children 0 to n-1 hold the header and names 0 to n-2, and child n is the ad. Child n+1
        // therefore holds names.get(n - 1).
        list.getChildAt(n + 1).performClick(); // the video right after the first ad row
        idle();
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.fragment_player_holder);
        // The player holder must show a VideoDetailFragment whose texts include the tapped video's
        // name.
        waitUntil("the video's page", () -> detail instanceof VideoDetailFragment
                && texts(detail.getView()).contains(names.get(n - 1)));
    }

    @Test
    public void theShortsPagerShowsAnAdPageAfterIntervalShorts() {
        MainActivity main = startApp();
        int n = App.getInstance().nativeInterval;
        main.bottom_navigation.setSelectedItemId(R.id.nav_shorts);
        idle();
        ShortFragment shorts = (ShortFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        waitUntil("the shorts", () -> Lists.namesOf(shorts).size() > n);
        List<String> names = Lists.namesOf(shorts);
        ViewPager2 pager = shorts.getView().findViewById(R.id.viewPagerVideos);
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, where holders
        // can be looked up by adapter position.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);

        // Shorts occupy positions 0 to n-1, so position n is expected to be the ad page.
        pager.setCurrentItem(n, false);
        waitUntil("the ad page", () -> pages.findViewHolderForAdapterPosition(n) != null
                && texts(pages.findViewHolderForAdapterPosition(n).itemView).contains("Ad"));
        // The ad takes one slot, so position n+1 shows names.get(n), the short that followed the
        // first n.
        pager.setCurrentItem(n + 1, false);
        waitUntil("the short after it", () -> pages.findViewHolderForAdapterPosition(n + 1) != null
                && texts(pages.findViewHolderForAdapterPosition(n + 1).itemView).contains(names.get(n)));
    }
}
