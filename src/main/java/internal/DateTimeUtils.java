package internal;

import java.util.Locale;

/** Clock texts of the time pickers. */
public final class DateTimeUtils {
    private DateTimeUtils() {
    }

    /** One part of a clock time (hour or minute) as two digits: 7 gives "07", 15 gives "15". */
    public static String formatTimePart(int value) {
        return String.format(Locale.ROOT, "%02d", value);
    }
}
