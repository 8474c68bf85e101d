package strings;

/**
 * Starts a StringBuilder with a leading character, for text assembled piece by piece.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder startWith(char first) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        return builder;
    }
}
