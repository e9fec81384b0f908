/*
 * Prints what the first screen shows rather than asserting anything. It starts the app against the
 * local SiteServer and waits for the home feed's list to hold more than one row. It then writes
 * the bottom navigation titles, the Discover chip texts, the texts of each visible feed row, and
 * the title, channel, view count and upload age of every loaded feed item to standard output.
 */
package com.telvovex.x.youtube;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.discover.DiscoverFragment;
import com.telvovex.x.youtube.fragments.home.HomepageFragment;
import com.telvovex.x.youtube.fragments.list.Lists;

import org.junit.Test;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (README): starts the site stand-in, launches SplashActivity under Robolectric
 * pointed at it, follows to MainActivity and prints what the first screen shows. Not a test: surefire
 * runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends SiteTest {

    @Test
    public void start() {
        // The server's base URL, which the base class has already set as the site.url property
        // before this runs.
        System.out.println("site stand-in: " + site.baseUrl());
        MainActivity main = startApp();
        // findViewById returns null until the feed's list view exists, so the null check guards
        // the cast.
        waitUntil("the home feed", () -> main.findViewById(R.id.items_list) != null
                && ((RecyclerView) main.findViewById(R.id.items_list)).getChildCount() > 1);
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        DiscoverFragment discover = (DiscoverFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        StringBuilder out = new StringBuilder("\n== " + main.getClass().getSimpleName() + " ==\n");
        out.append("bottom navigation: ");
        for (int i = 0; i < nav.getMenu().size(); i++) out.append(nav.getMenu().getItem(i).getTitle()).append(" | ");
        out.append("\nDiscover chips: ").append(texts(discover.tabs_recyclerview));
        RecyclerView items = main.findViewById(R.id.items_list);
        out.append("\nHome feed, rows on screen:\n");
        for (int i = 0; i < items.getChildCount(); i++) out.append("  ").append(texts(items.getChildAt(i))).append('\n');
        out.append("Home feed, all loaded items (title | channel | views | age):\n");
        // Lists every item the home adapter holds, including items not laid out on screen,
        // treating each one as a video.
        for (InfoItem item : Lists.adapterOf(StartTest.find(discover, HomepageFragment.class)).getItemsList()) {
            StreamInfoItem video = (StreamInfoItem) item;
            out.append("  ").append(video.getName()).append(" | ").append(video.getUploaderName()).append(" | ")
                    .append(video.getViewCount()).append(" | ").append(video.getTextualUploadDate()).append('\n');
        }
        System.out.println(out);
    }
}
