/*
 * Appends a boolean then a char and returns the builder's full text.
 */
package app.paging;

public final class BuilderAppender {
    public static String append(StringBuilder builder, boolean b, char c) {
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }
}
