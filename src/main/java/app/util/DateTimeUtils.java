package app.util;

import android.app.Dialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.OffsetDateTime;
import java.util.Locale;

/**
 * Formatting helpers shared by the sale and transaction screens. Amounts are kept in grosze (one
 * hundredth of the currency unit) and shown with a comma as the decimal separator, as in
 * "12,50 zł".
 */
public final class DateTimeUtils {

    private static final Locale POLISH = new Locale("pl", "PL");

    private DateTimeUtils() {
    }

    /**
     * Formats an amount in grosze with the given number of fraction digits, followed by the
     * currency symbol when one is given: formatPrice(1250, "zł", 2) gives "12,50 zł".
     */
    public static String formatPrice(int amount, String currency, int fractionDigits) {
        String value = String.format(POLISH, "%." + Math.max(fractionDigits, 0) + "f", amount / 100.0d);
        return currency == null || currency.isEmpty() ? value : value + " " + currency;
    }

    public static String formatPrice(int amount, String currency) {
        return formatPrice(amount, currency, 2);
    }

    public static String formatPrice(int amount) {
        return formatPrice(amount, null, 2);
    }

    /**
     * Amount in grosze without a symbol, as placed into messages that carry their own currency.
     */
    public static String format(int amount) {
        return formatPrice(amount, null, 2);
    }

    /**
     * The instant as epoch milliseconds, the form date pickers take for their bounds; null stays
     * null.
     */
    public static Long toEpochMillis(OffsetDateTime dateTime) {
        return dateTime == null ? null : Long.valueOf(dateTime.toInstant().toEpochMilli());
    }

    /**
     * Opens a bottom-sheet dialog fully expanded, so its whole content shows at once.
     */
    public static void prepareDialog(Dialog dialog) {
        if (dialog instanceof BottomSheetDialog) {
            ((BottomSheetDialog) dialog).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
