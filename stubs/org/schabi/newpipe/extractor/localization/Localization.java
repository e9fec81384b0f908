// Stands in for the extractor library's Localization: a language and an optional country.
package org.schabi.newpipe.extractor.localization;

import java.io.Serializable;
import java.util.Locale;

/**
 * Unlike the library's Localization, this defines no equals or hashCode, so two instances with the
 * same codes are not equal.
 */
public class Localization implements Serializable {
    public static final Localization DEFAULT = new Localization("en", "GB");

    private final String languageCode;
    private final String countryCode;

    public Localization(final String languageCode, final String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode == null ? "" : countryCode;
    }

    public static Localization fromLocale(final Locale locale) {
        return new Localization(locale.getLanguage(), locale.getCountry());
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /** "en-GB", or "en" without a country. */
    public String getLocalizationCode() {
        return countryCode.isEmpty() ? languageCode : languageCode + "-" + countryCode;
    }

    @Override
    public String toString() {
        return getLocalizationCode();
    }
}
