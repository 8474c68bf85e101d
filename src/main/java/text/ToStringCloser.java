package text;

/**
 * Ends a data-class style toString: appends the last field and the closing character, then
 * returns the built string.
 */
public final class ToStringCloser {
    private ToStringCloser() {
    }

    public static String finish(StringBuilder builder, Object last, char close) {
        builder.append(last);
        builder.append(close);
        return builder.toString();
    }
}
