// Stands in for the extractor library's YoutubeChannelInfoItemExtractor: reads a channelRenderer
// or gridChannelRenderer.
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import org.schabi.newpipe.extractor.channel.ChannelInfoItemExtractor;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.services.youtube.YoutubeItems;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.utils.Utils;

/**
 * Reads one channel entry held from construction: name from title, url from channelId or else the
 * browse endpoint's browseId, the first thumbnail, and subscribers, which are -1 when absent, an
 * @-handle or unparsable.
 */
public class YoutubeChannelInfoItemExtractor implements ChannelInfoItemExtractor {
    private final JsonObject channelInfoItem;

    public YoutubeChannelInfoItemExtractor(final JsonObject channelInfoItem) {
        this.channelInfoItem = channelInfoItem;
    }

    @Override
    public String getName() throws ParsingException {
        final String name = YoutubeParsingHelper.getTextAtKey(channelInfoItem, "title");
        if (Utils.isNullOrEmpty(name)) {
            throw new ParsingException("Could not get channel name");
        }
        return name;
    }

    @Override
    public String getUrl() throws ParsingException {
        String id = channelInfoItem.getString("channelId");
        if (Utils.isNullOrEmpty(id)) {
            id = channelInfoItem.getObject("navigationEndpoint").getObject("browseEndpoint")
                    .getString("browseId");
        }
        if (Utils.isNullOrEmpty(id)) {
            throw new ParsingException("Could not get channel id");
        }
        return YoutubeItems.channelUrl(id);
    }

    @Override
    public String getThumbnailUrl() throws ParsingException {
        return YoutubeParsingHelper.getThumbnailUrlFromInfoItem(channelInfoItem);
    }

    @Override
    public long getSubscriberCount() {
        final String text = YoutubeParsingHelper.getTextFromObject(
                channelInfoItem.getObject("subscriberCountText"));
        try {
            return text == null || text.startsWith("@") ? -1 : Utils.mixedNumberWordToLong(text);
        } catch (final ParsingException | NumberFormatException e) {
            return -1;
        }
    }
}
