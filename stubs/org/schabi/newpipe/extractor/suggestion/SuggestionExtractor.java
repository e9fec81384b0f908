// Stands in for the extractor library's SuggestionExtractor: search suggestions from the site's
// completion endpoint, answered as plain JSON ["q", [["s1", 0], ["s2", 0]], {}].
package org.schabi.newpipe.extractor.suggestion;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonParser;
import com.grack.nanojson.JsonParserException;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Concrete and tied to one site here; in the library this class is abstract, gets its service
 * through the constructor, and each service's subclass builds the request.
 */
public class SuggestionExtractor {
    public List<String> suggestionList(final String query) throws IOException, ExtractionException {
        final String url = "https://suggestqueries-clients6.youtube.com/complete/search"
                + "?client=youtube&ds=yt&gl="
                + URLEncoder.encode(NewPipe.getPreferredContentCountry().getCountryCode(), "UTF-8")
                + "&q=" + URLEncoder.encode(query, "UTF-8") + "&xhr=t";
        final Response response = NewPipe.getDownloader().get(url, null,
                NewPipe.getPreferredLocalization());
        final String body = YoutubeParsingHelper.getValidJsonResponseBody(response);
        final JsonArray answer;
        try {
            answer = JsonParser.array().from(body.trim());
        } catch (final JsonParserException e) {
            throw new ParsingException("Could not parse suggestions", e);
        }
        final List<String> suggestions = new ArrayList<>();
        for (final Object o : answer.getArray(1)) {
            if (o instanceof JsonArray && ((JsonArray) o).getString(0) != null) {
                suggestions.add(((JsonArray) o).getString(0));
            } else if (o instanceof String) {
                suggestions.add((String) o);
            }
        }
        return suggestions;
    }
}
