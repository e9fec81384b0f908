/*
 * Singleton link handler factory that sends every request to the fixed library feed URL: getUrl
 * ignores its id and filters, getId gives null, and onAcceptUrl accepts every URL.
 */
package com.telvovex.x.youtube.fragments.library;

import java.util.List;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandlerFactory;

public class YoutubeLibraryLinkHandleFactory extends ListLinkHandlerFactory {
  
  private static final YoutubeLibraryLinkHandleFactory INSTANCE = new YoutubeLibraryLinkHandleFactory();
  
  private YoutubeLibraryLinkHandleFactory() { }
  
  /**
   * Returns the one shared instance, which is created when the class loads.
   */
  public static YoutubeLibraryLinkHandleFactory getInstance() {
    return INSTANCE;
  }
  
  
  @Override
  public String getUrl( String id, List<String> contentFilters, String sortFilter ) throws ParsingException {
    return "https://www.youtube.com/feed/library";
  }
  
  @Override
  public String getId( String url ) throws ParsingException {
    return null;
  }
  
  @Override
  public boolean onAcceptUrl( final String url ) {
    return true;
  }
}
