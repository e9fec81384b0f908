/*
 * Walks the search screen through typing, suggestions, results, paging, the channels filter and a
 * query with no match. Expected suggestions are read straight from the site's complete/search
 * endpoint and expected results from post to search, then compared with what SearchFragment shows.
 * Every step reuses one screen and one search box, so each step starts from the state the previous
 * one left.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.list.Lists;
import com.telvovex.x.youtube.fragments.list.search.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.channel.ChannelInfoItem;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends SiteTest {

    @Test
    public void suggestsSearchesPagesFiltersAndShowsNoMatch() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.search_view).performClick();
        idle();
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        View root = search.getView();
        EditText box = root.findViewById(R.id.search_edit_text);

        // Suggestions for a prefix are the stand-in's.
        List<String> expected = new ArrayList<>();
        // The response is a JSON array whose second element lists the suggestions, each an array
        // starting with its text; only those texts are kept, in order.
        try (InputStream in = new URL(site.baseUrl() + "/complete/search?client=youtube&q=pix").openStream()) {
            for (JsonElement e : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonArray().get(1).getAsJsonArray()) expected.add(e.getAsJsonArray().get(0).getAsString());
        }
        box.setText("pix");
        RecyclerView suggestions = root.findViewById(R.id.suggestions_list);
        // A matching child count is taken as the sign that the suggestion list has filled.
        waitUntil("the suggestions", () -> suggestions.getChildCount() == expected.size());
        assertEquals(expected, texts(suggestions));

        // A suggestion tap searches it: the stand-in's matches, of every kind, then the next page.
        String query = expected.get(0);
        // Tapping a suggestion searches it and must hide the suggestion list.
        suggestions.getChildAt(0).performClick();
        List<String> firstPage = titlesIn(post("search", "{\"query\":\"" + query + "\"}", null));
        waitUntil("the results", () -> Lists.namesOf(search).size() >= firstPage.size());
        assertEquals(firstPage, Lists.namesOf(search));
        assertEquals(View.GONE, suggestions.getVisibility());
        // The results mix kinds, and each of channel, playlist and video must appear.
        List<InfoItem> items = Lists.adapterOf(search).getItemsList();
        assertTrue(items.stream().anyMatch(i -> i instanceof ChannelInfoItem));
        assertTrue(items.stream().anyMatch(i -> i instanceof PlaylistInfoItem));
        assertTrue(items.stream().anyMatch(i -> i instanceof StreamInfoItem));
        ((RecyclerView) root.findViewById(R.id.items_list)).scrollBy(0, 100000);
        waitUntil("the second page", () -> Lists.namesOf(search).size() > firstPage.size());
        assertEquals(firstPage, Lists.namesOf(search).subList(0, firstPage.size()));

        // The channels filter lists only the matching channels.
        root.findViewById(R.id.channel).performClick();
        waitUntil("the channel results", () -> !Lists.namesOf(search).isEmpty()
                && Lists.adapterOf(search).getItemsList().stream().allMatch(i -> i instanceof ChannelInfoItem));
        assertEquals(titlesIn(post("search", "{\"query\":\"" + query + "\",\"params\":\"EgIQAg%3D%3D\"}", null)),
                Lists.namesOf(search));

        // A query that matches nothing shows the empty state.
        box.setText("zqxw");
        // Submits through the keyboard's search action rather than a suggestion.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the empty state", () -> root.findViewById(R.id.empty_state_view).getVisibility() == View.VISIBLE);
        assertTrue(Lists.namesOf(search).isEmpty());
    }
}
