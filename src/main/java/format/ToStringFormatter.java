package format;

/**
 * Ends a data-class style toString: appends the last field and the closing character, then
 * returns the built string.
 */
public final class ToStringFormatter {
    private ToStringFormatter() {
    }

    public static String finish(StringBuilder builder, Object last, char close) {
        return app.util.ToStringFormatter.finish(builder, last, close);
    }

    public static String format(StringBuilder builder, Object last, char close) {
        return finish(builder, last, close);
    }

    public static String appendAndBuild(StringBuilder builder, Object last, char close) {
        return finish(builder, last, close);
    }
}
