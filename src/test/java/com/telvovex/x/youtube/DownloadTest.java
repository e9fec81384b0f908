/*
 * Walks from a music video's action menu to the download dialog, then checks its video and audio
 * rows, the request given to the platform DownloadManager, and the downloads menu item. Expected
 * sizes come from fetching the same media bytes from the site and formatting them as the dialog
 * does. The stream id is read back from the queued request, so it never needs to be known in
 * advance.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.x.youtube.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends SiteTest {

    /**
     * Collects the texts of every laid-out row in the given list, flattened in row order.
     */
    private static List<String> labels(View dialog, int list) {
        RecyclerView rows = dialog.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) out.addAll(texts(rows.getChildAt(i)));
        return out;
    }

    /** The size of the stand-in's media bytes for the stream, as the dialog formats it. */
    private String size(Context context, String id, int itag) throws Exception {
        // Downloads the whole media body and measures its length; the Context supplies the
        // formatting that formatShortFileSize uses.
        try (InputStream in = new URL(site.baseUrl() + "/videoplayback?id=" + id + "&itag=" + itag).openStream()) {
            return Formatter.formatShortFileSize(context, in.readAllBytes().length);
        }
    }

    @Test
    public void dialogListsStreamsWithSizesAndEnqueuesTheChosenOne() throws Exception {
        MainActivity main = startApp();
        Fragment music = ExploreTest.openTab(main, 2);
        waitUntil("the music tab", () -> !ExploreTest.rows(music).isEmpty());
        // Index 1 of a row's texts is the title, since duration comes first.
        String title = texts(ExploreTest.rows(music).get(0)).get(1);
        ExploreTest.rows(music).get(0).findViewById(R.id.btn_action).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_download).performClick();
        waitUntil("the download dialog", () -> main.getSupportFragmentManager().findFragmentByTag("DownloadDialog") != null);
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DownloadDialog")).getView();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.file_name)).getText().toString());
        // A formatted size ends in a byte unit such as B, kB or MB, so a "B" in both lists shows
        // that the sizes have arrived.
        waitUntil("the sizes", () -> labels(dialog, R.id.recyclerview_audio).toString().contains("B")
                && labels(dialog, R.id.recyclerview_video).toString().contains("B"));
        // The labels are read before the click so that the assertions below describe the dialog as
        // listed.
        List<String> video = labels(dialog, R.id.recyclerview_video), audio = labels(dialog, R.id.recyclerview_audio);

        // The audio stream chosen, download hands its URL and the file name to the platform.
        ((RecyclerView) dialog.findViewById(R.id.recyclerview_audio)).getChildAt(0).performClick();
        dialog.findViewById(R.id.btn_download).performClick();
        idle();
        DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request must be queued.
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        // The stream id is taken from the queued request and then used to fetch the expected
        // sizes.
        String id = shadowOf(request).getUri().getQueryParameter("id");
        // itag 18 is the video row's stream and itag 140 the audio row's; each label joins
        // quality, format and size with a middle dot.
        assertEquals(List.of("360p \u00b7 MPEG-4 \u00b7 " + size(main, id, 18)), video);
        assertEquals(List.of("130 kbps \u00b7 m4a \u00b7 " + size(main, id, 140)), audio);
        // The request targets youtube.com with itag 140, confirming that the chosen audio row is
        // the one queued.
        assertEquals("https://www.youtube.com/videoplayback?id=" + id + "&itag=140", shadowOf(request).getUri().toString());
        // The platform title is the video title with the audio extension added.
        assertEquals(title + ".m4a", shadowOf(request).getTitle().toString());

        while (shadowOf(main).getNextStartedActivity() != null) idle();
        main.findViewById(R.id.menu_downloads).performClick();
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(main).getNextStartedActivity().getAction());
    }
}
