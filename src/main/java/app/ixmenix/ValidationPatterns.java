/*
 * Shared label regexes and an AppAuth browser allow-list, built once at class load.
 */
package app.ixmenix;

import kotlin.text.Regex;
import net.openid.appauth.browser.BrowserAllowList;
import net.openid.appauth.browser.VersionedBrowserMatcher;

public final class ValidationPatterns {
    public static final Regex nonEmptyLabelPattern;

    static {
        // Allows up to 20 characters from Latin-script letters, digits, space, hyphen, dot and
        // underscore; this pattern needs at least 1, while the optional one also accepts the empty
        // string.
        Regex regexMatcher = new Regex("^[\\p{IsLatin}a-zA-Z0-9 \\-\\._]{1,20}$");
        nonEmptyLabelPattern = regexMatcher;
        Regex optionalRegexMatcher = new Regex("^[\\p{IsLatin}a-zA-Z0-9 \\-\\._]{0,20}$");
        optionalLabelPattern = optionalRegexMatcher;
    }

    public static final Regex optionalLabelPattern;

    public static final BrowserAllowList defaultSettings;

    static {
        // Limits AppAuth to the two custom-tab browser matchers listed.
        BrowserAllowList validationSettings = new BrowserAllowList(VersionedBrowserMatcher.CHROME_CUSTOM_TAB, VersionedBrowserMatcher.SAMSUNG_CUSTOM_TAB);
        defaultSettings = validationSettings;
    }
}
