/*
 * Tests the Trending chip of the Discover screen. Its list must match the titles in the first tab
 * of the SiteServer's trending browse answer. A row shows title, channel and view count, and
 * tapping that row opens the video detail with the item's URL. With the server's trending cleared,
 * the screen shows its empty state.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.detail.VideoDetailFragment;
import com.telvovex.x.youtube.fragments.discover.DiscoverFragment;
import com.telvovex.x.youtube.fragments.list.Lists;
import com.telvovex.x.youtube.fragments.list.main.TrendingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrendingTest extends SiteTest {

    /** Starts the app and taps the Trending chip of the Discover screen. */
    private TrendingFragment openTrending(MainActivity main) {
        DiscoverFragment discover = (DiscoverFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        // Child 1 of the chip list is the second chip, Trending, in the chip order StartTest
        // checks.
        discover.tabs_recyclerview.getChildAt(1).performClick();
        idle();
        // find runs only once; if it returns null here, the wait below can only time out.
        TrendingFragment trending = StartTest.find(discover, TrendingFragment.class);
        waitUntil("the trending tab", () -> trending != null && trending.getView() != null);
        return trending;
    }

    @Test
    public void listsTheSiteTrendingVideosAndOpensOne() throws Exception {
        MainActivity main = startApp();
        TrendingFragment trending = openTrending(main);
        String answer = post("browse", "{\"browseId\":\"FEtrending\"}", null);
        // Only the first tab's content is taken, so titles elsewhere in the answer stay out of the
        // expected list.
        List<String> expected = titlesIn(JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("contents")
                .getAsJsonObject("twoColumnBrowseResultsRenderer").getAsJsonArray("tabs").get(0).toString());
        waitUntil("the trending list", () -> Lists.namesOf(trending).size() >= expected.size());
        assertEquals(expected, Lists.namesOf(trending));

        RecyclerView list = trending.getView().findViewById(R.id.items_list);
        // With no scrolling yet, the first laid-out row is item 0.
        View first = list.getChildAt(0);
        List<String> row = texts(first);
        StreamInfoItem item = (StreamInfoItem) Lists.adapterOf(trending).getItemsList().get(0);
        assertTrue(row.toString(), row.contains(expected.get(0)));
        assertTrue(row.toString(), row.stream().anyMatch(t -> t.contains(item.getUploaderName())));
        assertTrue(row.toString(), row.stream().anyMatch(t -> t.contains(" views")));

        first.performClick();
        idle();
        // The detail opens in the player holder, not the main fragment holder.
        VideoDetailFragment detail = (VideoDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_player_holder);
        assertEquals(item.getUrl(), detail.getArguments().getString("url"));
    }

    @Test
    public void showsTheEmptyStateWhenNothingTrends() {
        // Cleared before the app starts, so the first trending request already gets nothing.
        site.clearTrending();
        TrendingFragment trending = openTrending(startApp());
        waitUntil("the empty state", () -> trending.getView().findViewById(R.id.empty_state_view).getVisibility() == View.VISIBLE);
        assertTrue(Lists.namesOf(trending).isEmpty());
    }
}
