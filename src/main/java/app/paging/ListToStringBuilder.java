package app.paging;

import java.util.List;

/**
 * Ends a data-class style toString: appends the last field (a list, printed as List.toString() or
 * "null") and the closing character, then returns the built string.
 */
public final class ListToStringBuilder {
    private ListToStringBuilder() {
    }

    public static String appendAndClose(StringBuilder builder, List<?> list, char close) {
        builder.append(list);
        builder.append(close);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, List<?> list, char close) {
        return appendAndClose(builder, list, close);
    }

    public static String build(StringBuilder builder, List<?> list, char close) {
        return appendAndClose(builder, list, close);
    }
}
