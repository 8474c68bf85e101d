/*
 * Parses, formats and compares date-time strings with SimpleDateFormat, using
 * yyyy-MM-dd'T'HH:mm:ssZZZZZ when a mask bit asks for the default pattern. Every parse goes
 * through parseDateWithPattern, which builds a new formatter on each call and turns a
 * ParseException into null. Callers treat that null as no date and return false or null rather
 * than throwing. The class holds no fields, and the static methods that take a DateUtils2 only
 * dereference it.
 */
package app.dates;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public final class DateUtils2 {
    /**
     * Works in the default time zone and clears HOUR_OF_DAY (11), MINUTE (12), SECOND (13) and
     * MILLISECOND (14), so 14:35:10.250 becomes 00:00:00.000 on the same day.
     */
    public static Calendar startOfDayCalendar(final Date date) {
        final Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance;
    }
    
    /**
     * Formats the current time in the default time zone and locale. Mask bit 1 selects the default
     * pattern; otherwise pattern is used as given and must not be null.
     */
    public static String formatNow(final int mask, String pattern, final DateUtils2 dateUtils) {
        // Bit 1 of the mask means no pattern was given, so the default one is used.
        if ((mask & 1) != 0) {
            pattern = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
        }
        // Dereferencing dateUtils makes a null argument throw NullPointerException; nothing else
        // of it is used.
        dateUtils.getClass();
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        final String format = new SimpleDateFormat(pattern).format(Calendar.getInstance().getTime());
        Intrinsics.checkNotNullExpressionValue(format, "sdf.format(currentDate ?: Calendar.getInstance().time)");
        return format;
    }
    
    public static Date parseDate(final DateUtils2 dateUtils, final String dateTime, String patternFrom, final int mask) {
        // Bit 2 of the mask means no pattern was given, so the default one is used.
        if ((mask & 2) != 0) {
            patternFrom = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
        }
        dateUtils.getClass();
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        Intrinsics.checkNotNullParameter(patternFrom, "patternFrom");
        return parseDateWithPattern(dateTime, patternFrom, (String)null);
    }
    
    public static String formatDate(final String patternTo, final Date date) {
        Intrinsics.checkNotNullParameter(patternTo, "patternTo");
        final String format = new SimpleDateFormat(patternTo).format(date);
        Intrinsics.checkNotNullExpressionValue(format, "sdfTo.format(date)");
        return format;
    }
    
    /**
     * Applies the same midnight reset as startOfDayCalendar but returns a Date.
     */
    public static Date startOfDay(final Date date) {
        final Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        final Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "cal.time");
        return time;
    }
    
    /**
     * Returns toDate minus fromDate in milliseconds, with both parsed using format, since mask 4
     * leaves bit 2 clear. The result is negative when toDate is earlier and null when either
     * string fails to parse. For example, 10:00:00 to 10:01:00 with the same offset gives 60000.
     */
    public final Long durationBetween(final String toDate, final String fromDate, final String format) {
        Intrinsics.checkNotNullParameter(fromDate, "fromDate");
        Intrinsics.checkNotNullParameter(format, "format");
        final Date fromParsed = parseDate(this, fromDate, format, 4);
        final Date toParsed = parseDate(this, toDate, format, 4);
        if (fromParsed != null) {
            if (toParsed != null) {
                return toParsed.getTime() - fromParsed.getTime();
            }
        }
        return null;
    }
    
    /**
     * Tries the patterns in list order, and the first one that parses decides even if a later one
     * would give another date. Returns true only when that date is strictly after reference, so an
     * equal instant, an empty list or no match all give false.
     */
    public static boolean isAfterWithPatterns(final String dateTime, final List pattern, final Date reference) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        final Iterator iterator = pattern.iterator();
        Date parsed;
        do {
            final boolean hasNext = iterator.hasNext();
            final boolean result = false;
            if (!hasNext) {
                return result;
            }
            parsed = parseDateWithPattern(dateTime, (String)iterator.next(), (String)null);
        } while (parsed == null);
        return parsed.compareTo(reference) > 0;
    }
    
    /**
     * Runs the same search as isAfterWithPatterns but with a strict before test.
     */
    public static boolean isBeforeWithPatterns(final String dateTime, final List pattern, final Date reference) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        final Iterator iterator = pattern.iterator();
        Date parsed;
        do {
            final boolean hasNext = iterator.hasNext();
            final boolean result = false;
            if (!hasNext) {
                return result;
            }
            parsed = parseDateWithPattern(dateTime, (String)iterator.next(), (String)null);
        } while (parsed == null);
        return parsed.compareTo(reference) < 0;
    }
    
    /**
     * Returns false when parsing fails; otherwise true only if the date is strictly later than
     * now, which is taken just before parsing.
     */
    public static boolean isInFuture(final DateUtils2 dateUtils, final String dateTime, String pattern, final int mask) {
        // Bit 2 of the mask means no pattern was given, so the default one is used.
        if ((mask & 2) != 0) {
            pattern = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
        }
        dateUtils.getClass();
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        final Date now = new Date();
        final Date parsed = parseDateWithPattern(dateTime, pattern, (String)null);
        return parsed != null && parsed.compareTo(now) > 0;
    }
    
    /**
     * A null timeZoneId keeps the formatter's default time zone. A ParseException is logged at
     * debug level and becomes null. A malformed pattern makes the SimpleDateFormat constructor
     * throw IllegalArgumentException, which is not caught here.
     */
    public static Date parseDateWithPattern(final String dateTime, final String pattern, final String timeZoneId) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        if (timeZoneId != null) {
            dateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }
        try {
            return dateFormat.parse(dateTime);
        }
        catch (ParseException ex) {
            Log.d("DateUtils", Intrinsics.stringPlus("124: ", ex.getMessage()));
            return null;
        }
    }
    
    /**
     * Always uses the default pattern, and returns true only for a successful parse strictly
     * before now.
     */
    public static boolean isInPast(final DateUtils2 dateUtils, final String dateTime) {
        dateUtils.getClass();
        final Date now = new Date();
        final Date dateWithPattern = parseDateWithPattern(dateTime, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", (String)null);
        return dateWithPattern != null && dateWithPattern.compareTo(now) < 0;
    }
    
    /**
     * Returns the first successful parse in list order, or null for an empty list or when no
     * pattern matches.
     */
    public static Date parseWithAnyPattern(final DateUtils2 dateUtils, final String dateTime, final List patternFrom) {
        dateUtils.getClass();
        Intrinsics.checkNotNullParameter(patternFrom, "patternFrom");
        final Iterator iterator = patternFrom.iterator();
        Date parsed;
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            parsed = parseDateWithPattern(dateTime, (String)iterator.next(), (String)null);
        } while (parsed == null);
        return parsed;
    }
}
