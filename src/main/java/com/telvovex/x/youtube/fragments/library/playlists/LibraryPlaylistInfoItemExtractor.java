/*
 * Reads one library playlist entry with the channel playlist extractor's logic, passing null as
 * the second constructor argument. It replaces only the uploader name, which it takes as text from
 * the item's shortBylineText.
 */
package com.telvovex.x.youtube.fragments.library.playlists;

import com.telvovex.x.youtube.fragments.channel.playlists.ChannelPlaylistInfoItemExtractor;
import com.grack.nanojson.JsonObject;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;

/**
 * Wraps one gridPlaylistRenderer of the user's library; the owner comes from the item's
 * shortBylineText.
 */
public class LibraryPlaylistInfoItemExtractor extends ChannelPlaylistInfoItemExtractor {

    public LibraryPlaylistInfoItemExtractor(final JsonObject gridPlaylistRenderer) {
        super(gridPlaylistRenderer, null);
    }

    @Override
    public String getUploaderName() throws ParsingException {
        return YoutubeParsingHelper.getTextFromObject(item.getObject("shortBylineText"));
    }
}
