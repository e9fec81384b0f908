/*
 * Checks the first screen after start. It expects four bottom navigation items and Discover's five
 * chips. The home feed inside Discover must list the same titles, in order, as the SiteServer's
 * home browse answer, and must grow when scrolled to the end. find walks nested child fragment
 * managers because the home feed sits among Discover's own children.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.discover.DiscoverFragment;
import com.telvovex.x.youtube.fragments.home.HomepageFragment;
import com.telvovex.x.youtube.fragments.list.Lists;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends SiteTest {

    /** Finds the first child fragment of the given type under a fragment, however deep. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        // Searches depth-first: each child is checked, then its own children, before the next
        // sibling, so the first match in that order wins; the result is null when nothing matches.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T inner = find(f, type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void startsToDiscoverWithTheHomeFeedThatPagesOn() throws Exception {
        MainActivity main = startApp();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        assertEquals(View.VISIBLE, nav.getVisibility());
        assertEquals(4, nav.getMenu().size());
        DiscoverFragment discover = (DiscoverFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        assertEquals(Arrays.asList("All", "Trending", "Music", "Gaming", "Movies"), texts(discover.tabs_recyclerview));

        HomepageFragment home = find(discover, HomepageFragment.class);
        List<String> firstPage = titlesIn(post("browse", "{\"browseId\":\"FEwhat_to_watch\"}", null));
        // Waits for at least as many names as the server's first page, then requires exact
        // equality, so an extra item loaded early fails the check.
        waitUntil("the home feed", () -> Lists.namesOf(home).size() >= firstPage.size());
        assertEquals(firstPage, Lists.namesOf(home));

        RecyclerView list = home.getView().findViewById(R.id.items_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) shown.addAll(texts(list.getChildAt(i)));
        // The message shows the row texts when the first title is not among them.
        assertTrue(shown.toString(), shown.contains(firstPage.get(0)));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith(" views")));

        // A scroll far past the end reaches the last row, which makes the list ask for the next
        // page.
        list.scrollBy(0, 100000);
        waitUntil("the second page", () -> Lists.namesOf(home).size() > firstPage.size());
        // The first page keeps its order and position after the second page is appended.
        assertTrue(Lists.namesOf(home).subList(0, firstPage.size()).equals(firstPage));
    }
}
