package text;

/**
 * Ends a data-class style toString whose last field is an int: appends it and the closing
 * character, then returns the built string.
 */
public final class IntStringBuilderFinisher {
    private IntStringBuilderFinisher() {
    }

    public static String finish(StringBuilder builder, int last, char close) {
        builder.append(last);
        builder.append(close);
        return builder.toString();
    }
}
