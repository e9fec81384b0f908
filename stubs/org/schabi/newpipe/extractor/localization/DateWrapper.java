// Stands in for the extractor library's DateWrapper. Nothing reads upload dates, so this is a
// type only.
package org.schabi.newpipe.extractor.localization;

public class DateWrapper {
}
