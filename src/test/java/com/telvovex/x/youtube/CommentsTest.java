/*
 * Checks the comments sheet against the comments the site serves for the same video.
 * commentsAtSite follows the site's continuation tokens across every page and builds "author:
 * text" strings. shown() builds the same format from the adapter's items, so the two lists can be
 * compared directly. The tests cover a short's sheet loading its first page and then the rest on
 * scroll, each short's button showing that short's own comments, and the empty state for a video
 * with no comments.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.comments.CommentsFragment;
import com.telvovex.x.youtube.fragments.list.Lists;
import com.telvovex.x.youtube.info_list.InfoListAdapter;
import com.telvovex.x.youtube.util.ShortFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.comments.CommentsInfoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends SiteTest {

    /** The authors and texts of a video's comments at the stand-in, all pages, in order. */
    private List<String> commentsAtSite(String videoId) throws Exception {
        // The first response is used only for its token, so comments are collected from
        // continuation responses alone. The loop ends at the first body that has no continuation
        // token.
        List<String> out = new ArrayList<>();
        String body = post("next", "{\"videoId\":\"" + videoId + "\"}", null);
        Matcher token;
        while ((token = Pattern.compile("\"continuationCommand\":\\{\"token\":\"([^\"]+)\"").matcher(body)).find()) {
            body = post("next", "{\"continuation\":\"" + token.group(1) + "\"}", null);
            // .*? is non-greedy and, without DOTALL, does not cross line breaks. Each author is
            // therefore paired with the nearest following comment text on the same line.
            Matcher m = Pattern.compile("\"authorText\":\\{\"simpleText\":\"([^\"]+)\".*?\"contentText\":\\{\"runs\":\\[\\{\"text\":\"([^\"]+)\"").matcher(body);
            while (m.find()) out.add(m.group(1) + ": " + m.group(2));
        }
        return out;
    }

    /**
     * Reads the adapter's items rather than the views, so comments that are loaded but not laid
     * out still count.
     */
    private static List<String> shown(CommentsFragment comments) {
        List<String> out = new ArrayList<>();
        RecyclerView list = comments.getView().findViewById(R.id.comments_list);
        for (InfoItem item : ((InfoListAdapter) list.getAdapter()).getItemsList()) {
            out.add(((CommentsInfoItem) item).getUploaderName() + ": " + ((CommentsInfoItem) item).getCommentText());
        }
        return out;
    }

    @Test
    public void aShortsCommentsSheetListsItsCommentsAndPagesOn() throws Exception {
        MainActivity main = startApp();
        ShortFragment shorts = ShortsTest.openShorts(main);
        waitUntil("the first short", () -> ShortsTest.page(shorts, 0) != null);
        String url = Lists.adapterOf(shorts).getItemsList().get(0).getUrl();
        // The video id is taken as everything after the last '=' in the short's URL.
        List<String> expected = commentsAtSite(url.substring(url.lastIndexOf('=') + 1));
        View page = ShortsTest.page(shorts, 0);
        // The short's page must show the total comment count before the sheet is opened.
        waitUntil("the comment count", () -> texts(page).contains(String.valueOf(expected.size())));

        page.findViewById(R.id.btn_comments).performClick();
        idle();
        // The comments sheet is found under the tag "DownloadDialog".
        CommentsFragment comments = (CommentsFragment) main.getSupportFragmentManager().findFragmentByTag("DownloadDialog");
        waitUntil("the first comments", () -> !shown(comments).isEmpty());
        // The first load must be only part of the total, so the paging step below is really
        // exercised.
        assertTrue(shown(comments).size() < expected.size());
        RecyclerView list = comments.getView().findViewById(R.id.comments_list);
        // The expected entry is split back into author and text, and both must appear in the first
        // laid-out row.
        assertTrue(texts(list.getChildAt(0)).containsAll(List.of(expected.get(0).split(": "))));

        // A large scroll reaches the list's end, which triggers loading of the next page.
        list.scrollBy(0, 100000);
        waitUntil("the next page", () -> shown(comments).size() == expected.size());
        assertEquals(expected, shown(comments));
    }

    @Test
    public void eachShortsCommentsButtonListsItsOwnShortsComments() throws Exception {
        MainActivity main = startApp();
        ShortFragment shorts = ShortsTest.openShorts(main);
        ViewPager2 pager = shorts.getView().findViewById(R.id.viewPagerVideos);
        waitUntil("the first short", () -> ShortsTest.playing(shorts, 0));
        pager.setCurrentItem(2, false);
        waitUntil("the third short", () -> ShortsTest.playing(shorts, 2));
        // Positions 0 and 2 are both checked, so a sheet that showed another short's comments
        // would fail.
        for (int position : new int[] {0, 2}) {
            pager.setCurrentItem(position, false);
            waitUntil("the short", () -> ShortsTest.playing(shorts, position));
            String url = Lists.adapterOf(shorts).getItemsList().get(position).getUrl();
            // Only the first comment at the site is compared, which is enough to tell the two
            // shorts' lists apart.
            String first = commentsAtSite(url.substring(url.lastIndexOf('=') + 1)).get(0);
            ShortsTest.page(shorts, position).findViewById(R.id.btn_comments).performClick();
            idle();
            CommentsFragment comments = (CommentsFragment) main.getSupportFragmentManager().findFragmentByTag("DownloadDialog");
            waitUntil("the first comments", () -> !shown(comments).isEmpty());
            assertEquals(first, shown(comments).get(0));
            // Each sheet is dismissed before the next one opens, so the tag lookup finds the new
            // sheet.
            comments.dismiss();
            idle();
        }
    }

    @Test
    public void aVideoWithoutCommentsShowsTheEmptyState() {
        MainActivity main = startApp();
        CommentsFragment.getInstance(0, "https://www.youtube.com/watch?v=HjUapxoegVG", "", 400)
                .show(main.getSupportFragmentManager(), "comments");
        idle();
        CommentsFragment comments = (CommentsFragment) main.getSupportFragmentManager().findFragmentByTag("comments");
        View empty = comments.getView().findViewById(R.id.comments_empty_view);
        waitUntil("the empty state", () -> empty.getVisibility() == View.VISIBLE);
        // The empty view must show the app's comments_empty string once it becomes visible.
        assertEquals(main.getString(R.string.comments_empty), ((android.widget.TextView) empty).getText().toString());
    }
}
