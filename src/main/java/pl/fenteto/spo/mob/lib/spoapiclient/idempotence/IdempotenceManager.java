/*
 * Builds the identifiers sent with idempotent requests. A request id joins a day flag, a counter
 * and today's eight-digit date. An operation id joins a resource code, a timestamp to the second,
 * a two-digit counter and the device identity. The caller owns the counters: it passes the last
 * value in and, for operation ids, gets the new value back through the updateCounterPerSecond
 * callback. getRequestId keeps its last result in requestId, and getPreviousRequestId falls back
 * to it, so getRequestId must run first.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.idempotence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

import kotlin.Unit;

import okhttp3.MediaType;

public final class IdempotenceManager {
    /**
     * Eight-digit yyyyMMdd pattern. It ends every request id and is parsed back out of the
     * previous one.
     */
    private final String REVERSED_DATE_TIGHT;
    private final String TIME;
    /**
     * Used for the operation-id timestamp before its separators are stripped.
     */
    private final String REVERSED_DATE_WITH_DASH_TIME;
    /**
     * Stays null until the first getRequestId call, and each call replaces it with a new builder.
     */
    private StringBuilder requestId;
    /**
     * Used as given in getDeviceId but padded with "00000" in operation ids.
     */
    private final String deviceType;
    private final String simSerialNumber;
    public static final Companion Companion = new Companion(null);
    public static final MediaType JSON_MEDIA_TYPE = MediaType.Companion.get("application/json; charset=utf-8");

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Passing null for either argument throws at construction.
     */
    public IdempotenceManager(String deviceType, String simSerialNumber) {
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(simSerialNumber, "simSerialNumber");
        this.deviceType = deviceType;
        this.simSerialNumber = simSerialNumber;
        this.REVERSED_DATE_TIGHT = "yyyyMMdd";
        this.TIME = "HH:mm:ss";
        this.REVERSED_DATE_WITH_DASH_TIME = "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * Layout: resourceCode + compactDate, then the two-digit counter, getDeviceType(), "~"
     * and the SIM serial. updateCounterPerSecond always receives the counter that was used.
     */
    private final String createSPOGID(String resourceCode, int counterPerSecond, Function1<? super Integer, Unit> updateCounterPerSecond) {
        // The stored counter is advanced by one; for example, counterPerSecond 4 gives 5, written
        // as "05".
        int counter = counterPerSecond + 1;
        String deviceType = getDeviceType();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(this.REVERSED_DATE_WITH_DASH_TIME);
        Calendar calendarCurrentDateTime = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendarCurrentDateTime, "getInstance()");
        String date = simpleDateFormat.format(calendarCurrentDateTime.getTime());
        Intrinsics.checkNotNullExpressionValue(date, "date");
        // Removing the dashes, the space and the colons turns "yyyy-MM-dd HH:mm:ss" into 14
        // digits, yyyyMMddHHmmss, in the default time zone.
        Pattern patternCompile = Pattern.compile("-");
        Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(pattern)");
        String withoutDashes = patternCompile.matcher(date).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(withoutDashes, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        Pattern patternCompile2 = Pattern.compile(" ");
        Intrinsics.checkNotNullExpressionValue(patternCompile2, "compile(pattern)");
        String withoutSpaces = patternCompile2.matcher(withoutDashes).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(withoutSpaces, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        Pattern patternCompile3 = Pattern.compile(":");
        Intrinsics.checkNotNullExpressionValue(patternCompile3, "compile(pattern)");
        String compactDate = patternCompile3.matcher(withoutSpaces).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(compactDate, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        // the per-second counter has two digits, so it wraps back to 0 after 99
        if (counter > 99) {
            // The callback receives 0 here and again at the end. For example, counterPerSecond 99
            // gives 100, which becomes "00".
            updateCounterPerSecond.invoke(0);
            counter = 0;
        }
        StringBuilder builder = new StringBuilder().append(resourceCode).append(compactDate);
        String formattedCounter = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(counter)}, 1));
        Intrinsics.checkNotNullExpressionValue(formattedCounter, "format(format, *args)");
        builder.append(formattedCounter);
        builder.append(deviceType);
        builder.append("~");
        // Example: resourceCode "AB", counter 5, deviceType "3" and serial "S" give "AB", the 14
        // timestamp digits, "05", "000003", "~S".
        builder.append(this.simSerialNumber);
        updateCounterPerSecond.invoke(Integer.valueOf(counter));
        String spogid = builder.toString();
        Intrinsics.checkNotNullExpressionValue(spogid, "stringBuilder.toString()");
        return spogid;
    }

    /**
     * The padding is a fixed prefix, not a width: "3" becomes "000003" and "12" becomes "0000012".
     */
    private final String getDeviceType() {
        return new StringBuilder("00000").append(this.deviceType).toString();
    }

    /**
     * Unlike operation ids, this uses deviceType without the "00000" prefix.
     */
    public final String getDeviceId() {
        return this.deviceType + "~" + this.simSerialNumber;
    }

    public final OperationResourceGid getOperationResourceGID(String resourceCode, String prevOperationResourceGid, int counterPerSecond, Function1<? super Integer, Unit> updateCounterPerSecond) {
        Intrinsics.checkNotNullParameter(resourceCode, "resourceCode");
        Intrinsics.checkNotNullParameter(prevOperationResourceGid, "prevOperationResourceGid");
        Intrinsics.checkNotNullParameter(updateCounterPerSecond, "updateCounterPerSecond");
        String spogid = createSPOGID(resourceCode, counterPerSecond, updateCounterPerSecond);
        OperationResourceGid operationResourceGid = new OperationResourceGid();
        // With no previous id, the new id is also stored as the previous one, so the first
        // operation points to itself.
        boolean hasPrevious = !(prevOperationResourceGid.length() == 0);
        operationResourceGid.setOperationSpoGid(spogid);
        if (hasPrevious) {
            operationResourceGid.setPrevOperationSpoGid(prevOperationResourceGid);
        } else {
            operationResourceGid.setPrevOperationSpoGid(spogid);
        }
        return operationResourceGid;
    }

    public final String getPreviousRequestId(String prevRequestId) {
        Intrinsics.checkNotNullParameter(prevRequestId, "prevRequestId");
        // A non-empty argument is returned unchanged. An empty one falls back to the id built by
        // the last getRequestId call, and throws if none exists yet.
        if (prevRequestId.length() == 0) {
            StringBuilder builder = this.requestId;
            if (builder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestId");
                throw null;
            }
            prevRequestId = builder.toString();
            Intrinsics.checkNotNullExpressionValue(prevRequestId, "{\n            requestId.toString()\n        }");
        }
        return prevRequestId;
    }

    public final RequestId getRequestId(String prevRequestId, int counterPerSecond) {
        Intrinsics.checkNotNullParameter(prevRequestId, "prevRequestId");
        long counter = 0;
        // Each call starts a new id, so an id from an earlier call is never extended.
        this.requestId = new StringBuilder();
        String datePattern = this.REVERSED_DATE_TIGHT;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern);
        String timePattern = this.TIME;
        new SimpleDateFormat(timePattern).setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            if (false) {
                throw (ParseException) null;
            }
            Calendar calendarCurrentDateTime = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendarCurrentDateTime, "getInstance()");
            long timeInMillis = calendarCurrentDateTime.getTimeInMillis();
            // Fields 11 to 14 are Calendar's hour of day, minute, second and millisecond. The
            // current time was read first, so zeroing them leaves local midnight to subtract; at
            // 00:01:05.400, 65400 ms gives 65.
            calendarCurrentDateTime.set(11, 0);
            calendarCurrentDateTime.set(12, 0);
            calendarCurrentDateTime.set(13, 0);
            calendarCurrentDateTime.set(14, 0);
            // seconds elapsed since midnight
            counter = (timeInMillis - calendarCurrentDateTime.getTimeInMillis()) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // With no previous id, the flag is "1" and the counter stays at the seconds since
        // midnight.
        if (prevRequestId.length() == 0) {
            StringBuilder builder = this.requestId;
            if (builder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestId");
                throw null;
            }
            builder.append("1");
        } else {
            // The last eight characters are read as the previous id's yyyyMMdd date. A shorter id
            // throws StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
            String previousDate = prevRequestId.substring(prevRequestId.length() - 8, prevRequestId.length());
            Intrinsics.checkNotNullExpressionValue(previousDate, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String currentDate = simpleDateFormat.format(new Date());
            // The dates are compared as integers. The same or a later stored date gives flag "0"
            // and counter = counterPerSecond + 1, replacing the seconds value. An earlier date
            // gives flag "1" and keeps the seconds.
            if (Integer.parseInt(previousDate) >= Integer.parseInt(currentDate)) {
                StringBuilder builder = this.requestId;
                if (builder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("requestId");
                    throw null;
                }
                builder.append("0");
                counter = counterPerSecond + 1;
            } else {
                StringBuilder builder = this.requestId;
                if (builder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("requestId");
                    throw null;
                }
                builder.append("1");
            }
        }
        StringBuilder counterBuilder = this.requestId;
        if (counterBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestId");
            throw null;
        }
        // The counter is appended without padding, so the id's length varies. At 00:01:05 with no
        // previous id the result is "1", "65", then today's eight digits.
        counterBuilder.append(counter);
        StringBuilder dateBuilder = this.requestId;
        if (dateBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestId");
            throw null;
        }
        // The date comes from a fresh Calendar, not the one zeroed to midnight above.
        dateBuilder.append(simpleDateFormat.format(Calendar.getInstance().getTime()));
        StringBuilder resultBuilder = this.requestId;
        if (resultBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestId");
            throw null;
        }
        String result = resultBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "requestId.toString()");
        // The counter used is returned beside the id, narrowed to int.
        return new RequestId(result, (int) counter);
    }
}
