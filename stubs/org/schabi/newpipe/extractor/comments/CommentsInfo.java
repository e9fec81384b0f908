// Stands in for the extractor library's CommentsInfo: a video's comments. The site's "next"
// answer for the video gives the comments token; "next" with that token gives the comments.
package org.schabi.newpipe.extractor.comments;

import com.grack.nanojson.JsonObject;

import org.schabi.newpipe.extractor.ListExtractor.InfoItemsPage;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.services.youtube.YoutubeItems;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.linkHandler.YoutubeStreamLinkHandlerFactory;
import org.schabi.newpipe.extractor.utils.Utils;

import java.io.IOException;

public class CommentsInfo extends ListInfo<CommentsInfoItem> {
    private boolean commentsDisabled;
    private int commentsCount = -1;

    private CommentsInfo(final int serviceId, final String id, final String url,
                         final String name) {
        super(serviceId, id, url, name);
    }

    /**
     * Sends its own requests rather than doing what the library's CommentsInfo.getInfo does, which
     * is to build a comments extractor for the url and fetch its page.
     */
    public static CommentsInfo getInfo(final StreamingService service, final String url)
            throws IOException, ExtractionException {
        final String videoId = YoutubeStreamLinkHandlerFactory.getInstance().getId(url);
        final String videoUrl = YoutubeItems.videoUrl(videoId);
        final JsonObject next = YoutubeItems.post("next", "videoId", videoId,
                "contentCheckOk", true, "racyCheckOk", true);
        String token = null;
        for (final Object o : next.getObject("contents").getObject("twoColumnWatchNextResults")
                .getObject("results").getObject("results").getArray("contents")) {
            final JsonObject section = o instanceof JsonObject
                    ? ((JsonObject) o).getObject("itemSectionRenderer") : new JsonObject();
            if ("comments-section".equals(section.getString("targetId"))) {
                token = new YoutubeItems(service.getServiceId(), videoUrl)
                        .walk(section.getArray("contents")).getToken();
            }
        }
        final CommentsInfo info = new CommentsInfo(service.getServiceId(), videoId, videoUrl,
                "Comments");
        if (Utils.isNullOrEmpty(token)) {
            info.commentsDisabled = true;
            info.commentsCount = 0;
            return info;
        }
        final YoutubeItems items = new YoutubeItems(service.getServiceId(), videoUrl)
                .walkContinuation(YoutubeItems.post("next", "continuation", token));
        info.setRelatedItems(items.items(CommentsInfoItem.class));
        info.setNextPage(items.nextPage(YoutubeParsingHelper.getApiUrl("next")));
        info.addAllErrors(items.errors());
        final String count = items.getCommentsCountText();
        final String digits = count == null ? "" : Utils.removeNonDigitCharacters(count);
        info.commentsCount = digits.isEmpty() ? info.getRelatedItems().size() : Integer.parseInt(digits);
        return info;
    }

    public static InfoItemsPage<CommentsInfoItem> getMoreItems(final StreamingService service,
                                                               final CommentsInfo info,
                                                               final Page page)
            throws IOException, ExtractionException {
        return YoutubeItems.getMoreItems(CommentsInfoItem.class, service.getServiceId(), page,
                info.getUrl());
    }

    public boolean isCommentsDisabled() {
        return commentsDisabled;
    }

    public int getCommentsCount() {
        return commentsCount;
    }
}
