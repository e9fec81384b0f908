// Stands in for the extractor library's TimeAgoParser. Nothing reads upload dates, so this is a
// type only.
package org.schabi.newpipe.extractor.localization;

public class TimeAgoParser {
}
