package util;

/**
 * Small text forms of times and durations used by list rows.
 */
public final class DateTimeUtils {
    private DateTimeUtils() {
    }

    /**
     * Two-digit form of an hour or minute, e.g. 7 becomes "07" and 12 stays "12".
     */
    public static String formatTimeUnit(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /**
     * A duration in seconds as text, in one of two forms. Form 1, a trip's travel time, is hours
     * and minutes however long: formatDuration(4500, 1) gives "1 h 15 min", 93600 gives "26 h".
     * Form 2, a validity period, keeps the two largest non-zero units of days, hours and minutes:
     * formatDuration(5400, 2) gives "1 h 30 min", formatDuration(93784, 2) gives "1 d 2 h".
     * Durations under a minute (and negative ones) give "0 min".
     */
    public static String formatDuration(int seconds, int form) {
        long total = Math.max(0, seconds);
        long[] amounts = form == 1 ? new long[]{0L, total / 3600L, (total % 3600L) / 60L}
                : new long[]{total / 86400L, (total % 86400L) / 3600L, (total % 3600L) / 60L};
        int maxUnits = 2;
        String[] units = {"d", "h", "min"};
        StringBuilder text = new StringBuilder();
        int shown = 0;
        for (int i = 0; i < amounts.length && shown < maxUnits; i++) {
            if (amounts[i] == 0L) {
                // Zero units are left out, so two days give "2 d" rather than "2 d 0 h".
                continue;
            }
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(amounts[i]).append(' ').append(units[i]);
            shown++;
        }
        return text.length() == 0 ? "0 min" : text.toString();
    }
}
