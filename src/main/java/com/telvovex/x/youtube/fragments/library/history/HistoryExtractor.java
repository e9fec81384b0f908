/*
 * Loads the account's watch history from the YouTube browse endpoint and turns it into pages of
 * stream items. onFetchPage posts a browse request for the history browse id and keeps the reply
 * in browseResponse. It also saves the clear-history feedback token to shared preferences. getName
 * and getInitialPage read that stored reply through getTabContent, so onFetchPage must run before
 * them. getPage works only from the Page it is given, so it needs no earlier fetch. Both page
 * methods keep only videoRenderer entries and then call getNextPageFrom to build a continuation
 * Page.
 */
package com.telvovex.x.youtube.fragments.library.history;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper.getKey;
import static org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper.getTextAtKey;
import static org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper.getValidJsonResponseBody;
import static org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper.prepareDesktopJsonBuilder;
import static org.schabi.newpipe.extractor.utils.Utils.isNullOrEmpty;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.retrofit.ExtractorUtils;
import com.telvovex.x.youtube.util.AppUtils;
import com.telvovex.x.youtube.util.Constants;
import com.telvovex.x.youtube.util.SharedPrefsHelper;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.localization.Localization;
import org.schabi.newpipe.extractor.localization.TimeAgoParser;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamInfoItemExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItemsCollector;
import org.schabi.newpipe.extractor.utils.JsonUtils;

public class HistoryExtractor extends ListExtractor<StreamInfoItem> {
  /**
   * Raw browse reply set by onFetchPage; it is null until then, and getName and getInitialPage
   * read it through getTabContent.
   */
  private JsonObject browseResponse;
  
  public HistoryExtractor( final StreamingService service, final ListLinkHandler linkHandler ) {
    super(service, linkHandler);
  }
  
  @Override
  public void onFetchPage( final Downloader downloader ) throws IOException, ExtractionException {
    final Localization localization = getExtractorLocalization();
    // The request body is the desktop client context for the extractor's localization and content
    // country plus browseId FEhistory, encoded as UTF-8.
    browseResponse = ExtractorUtils.getJsonPostResponse("browse", JsonWriter.string(prepareDesktopJsonBuilder(
            localization, getExtractorContentCountry()).value("browseId", "FEhistory").done()).getBytes(
            UTF_8), localization);
    
    // Path to the feed action buttons in the side column; the clear-history token sits under one
    // of these buttons.
    final JsonArray contents = browseResponse.getObject("contents").getObject("twoColumnBrowseResultsRenderer")
            .getObject("secondaryContents").getObject("browseFeedActionsRenderer").getArray("contents");
    if (contents != null && !contents.isEmpty()) {
      // Takes the first object that has a buttonRenderer; if no entry has one, the fetch fails
      // with a localized ParsingException instead of going on without a token.
      final JsonObject button = contents.stream().filter(JsonObject.class::isInstance).map(JsonObject.class::cast)
              .filter(content -> content.has("buttonRenderer")).findFirst().orElseThrow(
                      () -> new ParsingException(
                              App.getAppContext().getString(R.string.error_get_feedback_token))).getObject(
                      "buttonRenderer");
      if (button != null) {
        // Walks that button's confirm dialog down to its feedback endpoint and stores the
        // feedbackToken under the WATCH_HISTORY_FEEDBACK_TOKEN key.
        final String feedbackToken = button.getObject("navigationEndpoint").getObject("confirmDialogEndpoint")
                .getObject("content").getObject("confirmDialogRenderer").getObject("confirmEndpoint")
                .getObject("feedbackEndpoint").getString("feedbackToken");
        SharedPrefsHelper.setStringPrefs(App.getAppContext(),
                SharedPrefsHelper.Key.WATCH_HISTORY_FEEDBACK_TOKEN.name(), feedbackToken);
      }
    }
  }
  
  @Override
  public String getName() throws ParsingException {
    // The title comes from the textHeaderRenderer of the selected tab's section list; a missing
    // header and an empty title both end in a ParsingException, so null is never returned.
    final JsonObject header = getTabContent().getObject("sectionListRenderer").getObject("header");
    final String name =
            header.has("textHeaderRenderer") ? getTextAtKey(header.getObject("textHeaderRenderer"), "title") : null;
    if (isNullOrEmpty(name)) {
      throw new ParsingException("Could not get history title");
    }
    return name;
  }
  
  
  @Override
  public InfoItemsPage<StreamInfoItem> getInitialPage() throws ExtractionException, IOException {
    final StreamInfoItemsCollector collector = new StreamInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);
    final TimeAgoParser timeAgoParser = getTimeAgoParser();
    
    // Stays null when contents is null or empty, and the page then reports that there is no next
    // page.
    Page nextPage = null;
    // Each section list entry is an itemSectionRenderer whose own contents hold the videos. The
    // stream flattens the two levels and commits the videoRenderer objects in feed order, skipping
    // every other renderer type.
    final JsonArray contents = getTabContent().getObject("sectionListRenderer").getArray("contents");
    if (contents != null && !contents.isEmpty()) {
      contents.stream().filter(JsonObject.class::isInstance).map(JsonObject.class::cast).map(
              object -> object.getObject("itemSectionRenderer")).flatMap(
              section -> section.getArray("contents").stream()).filter(JsonObject.class::isInstance).map(
              JsonObject.class::cast).filter(content -> content.has("videoRenderer"))
              .map(content -> content.getObject("videoRenderer")).forEachOrdered(
              video -> collector.commit(new YoutubeStreamInfoItemExtractor(video, timeAgoParser)));
      // The continuation marker is looked for in the outer section list, not in the flattened
      // video entries.
      nextPage = getNextPageFrom(contents);
    }
    
    return new InfoItemsPage<>(collector, nextPage);
  }
  
  @Override
  public InfoItemsPage<StreamInfoItem> getPage( final Page page ) throws ExtractionException, IOException {
    final Localization localization = getExtractorLocalization();
    final StreamInfoItemsCollector collector = new StreamInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);
    final TimeAgoParser timeAgoParser = getTimeAgoParser();
    
    // Content-Type is always sent; x-origin, the cookie and an authorization value derived from
    // that same cookie string are added only while the user is logged in.
    final Map<String, java.util.List<String>> headers = new HashMap<>();
    headers.put("Content-Type", Collections.singletonList("application/json"));
    if (AppUtils.isLoggedIn()) {
      final String cookie = AppUtils.getCookies();
      headers.put("x-origin", Collections.singletonList("https://www.youtube.com"));
      headers.put("cookie", Collections.singletonList(cookie));
      headers.put("authorization", Collections.singletonList(AppUtils.getAuthorization(cookie)));
    }
    
    // The page URL and body were built by getNextPageFrom, so this call replays the continuation
    // request for the stored token.
    final Response response = getDownloader().post(page.getUrl(), headers, page.getBody(), localization);
    final String responseBody = getValidJsonResponseBody(response);
    // Only the first received action is read; its continuationItems hold item sections in the same
    // shape as the initial page, possibly followed by a continuation entry.
    final JsonArray continuation = JsonUtils.toJsonObject(responseBody).getArray("onResponseReceivedActions")
            .getObject(0).getObject("appendContinuationItemsAction").getArray("continuationItems");
    continuation.stream().filter(JsonObject.class::isInstance).map(JsonObject.class::cast).map(
            object -> object.getObject("itemSectionRenderer")).flatMap(
            section -> section.getArray("contents").stream()).filter(JsonObject.class::isInstance).map(
            JsonObject.class::cast).filter(content -> content.has("videoRenderer"))
            .map(content -> content.getObject("videoRenderer")).forEachOrdered(
            video -> collector.commit(new YoutubeStreamInfoItemExtractor(video, timeAgoParser)));
    // The next page again comes from the continuation list, so paging goes on until a reply's last
    // entry is not a continuationItemRenderer.
    return new InfoItemsPage<>(collector, getNextPageFrom(continuation));
  }
  
  /**
   * Builds the follow-up request from the last entry of a list. For a list of 5 entries, index 4
   * is checked; if it has a continuationItemRenderer, its continuationCommand token goes into a
   * new desktop-context body, and the Page targets the browse endpoint with the parser's key. A
   * null or empty list, or a last entry of another kind, gives null, which means there are no more
   * pages.
   */
  private Page getNextPageFrom( final JsonArray contents )
          throws IOException,
          ExtractionException {
    if (isNullOrEmpty(contents)) {
      return null;
    }
    
    final JsonObject continuationItemRenderer = contents.getObject(contents.size() - 1);
    if (continuationItemRenderer.has("continuationItemRenderer")) {
      final String token = continuationItemRenderer.getObject("continuationItemRenderer").getObject(
              "continuationEndpoint").getObject("continuationCommand").getString("token");
      final byte[] body =
              JsonWriter.string(prepareDesktopJsonBuilder(getExtractorLocalization(), getExtractorContentCountry()).value("continuation",
                      token).done()).getBytes(UTF_8);
      return new Page(
              "https://www.youtube.com/youtubei/v1/browse?key=" + getKey() + "&prettyPrint=false",
              body);
    }
    return null;
  }
  
  /**
   * Picks the first tab whose tabRenderer is marked selected and has content, and throws a
   * localized ParsingException if none matches; it relies on browseResponse from onFetchPage.
   */
  private JsonObject getTabContent()
          throws ParsingException {
    return browseResponse.getObject("contents").getObject("twoColumnBrowseResultsRenderer").getArray(
            "tabs").stream().filter(JsonObject.class::isInstance).map(JsonObject.class::cast).map(
            object -> object.getObject("tabRenderer")).filter(
            tab -> tab.getBoolean("selected")).filter(tab -> tab.has("content")).findFirst().orElseThrow(
            () -> new ParsingException(App.getAppContext().getString(R.string.error_get_watch_history))).getObject(
            "content");
  }
  
}
