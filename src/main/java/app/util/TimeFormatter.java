package app.util;

/**
 * Formats the time left of the screens' countdowns.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * A countdown's time left (milliseconds) as "mm:ss"; a started second counts as whole, and a
     * negative time shows as 00:00.
     */
    public static String formatTime(long leftTimeMillis) {
        return formatting.FormattingKt.formatDuration(leftTimeMillis);
    }
}
