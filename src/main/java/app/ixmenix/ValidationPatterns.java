package app.ixmenix;

/**
 * Labels must be 1 to 20 characters long, so an empty label fails.
 */
public final class ValidationPatterns {
    public static final id.c_2 nonEmptyLabelPattern;

    static {
        id.c_2 regexMatcher = new id.c_2("^[\\p{IsLatin}a-zA-Z0-9 -\\._]{1,20}$");
        nonEmptyLabelPattern = regexMatcher;
        // Uses the same character class but allows 0 to 20 characters, so an empty label passes.
        id.c_2 optionalRegexMatcher = new id.c_2("^[\\p{IsLatin}a-zA-Z0-9 -\\._]{0,20}$");
        optionalLabelPattern = optionalRegexMatcher;
    }

    public static final id.c_2 optionalLabelPattern;

    public static final ud.b_2 defaultSettings;

    static {
        // Built once when the class loads and shared by every caller.
        ud.b_2 validationSettings = new ud.b_2(ud.m_2.d, ud.m_2.e);
        defaultSettings = validationSettings;
    }
}
