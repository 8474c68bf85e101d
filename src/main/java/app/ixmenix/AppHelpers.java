/*
 * Stateless helpers for views and values: a colour chosen by transport code, date-time formatting,
 * an 11-digit checksum test and a visibility toggle.
 */
package app.ixmenix;

import android.content.Context;
import android.view.View;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import pl.fenteto.innompa.m2go.R;
import androidx.core.content.ContextCompat;
import kotlin.reflect.KClass;

public final class AppHelpers {

    public static final AppHelpers INSTANCE = new AppHelpers();
    public static final int transportColor(KClass transportRow, String code, Context context) {
        // Only code "K" gives the train colour; "A", null and every other code fall through to the
        // multi-transport colour.
        if (kotlin.jvm.internal.Intrinsics.areEqual(code, "A") || !kotlin.jvm.internal.Intrinsics.areEqual(code, "K")) {
            return ContextCompat.getColor(context, R.color.color_multi_transport);
        }
        return ContextCompat.getColor(context, R.color.color_train);
    }

    public static final String formatDateTime(LocalDateTime localDateTime, String pattern) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localDateTime, "<this>");
        // ofPattern rejects an invalid pattern with IllegalArgumentException, and format throws if
        // the pattern asks for a field LocalDateTime lacks, such as a zone.
        String formatted = DateTimeFormatter.ofPattern(pattern).format(localDateTime);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, "ofPattern(pattern).format(this)");
        return formatted;
    }

    public static boolean isValidPesel(String pesel) {
        // Null or any length other than 11 returns false before parsing; a non-digit among the 11
        // characters makes Long.parseLong throw NumberFormatException instead.
        if (pesel == null || pesel.length() != 11) {
            return false;
        }
        String lastChar = pesel.substring(10, 11);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lastChar, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Long peselLastDigit = Long.parseLong(lastChar);
        kotlin.jvm.internal.Intrinsics.checkNotNull(peselLastDigit);
        long checkDigit = peselLastDigit;
        long[] digits = new long[11];
        long[] wagi = {1, 3, 7, 9, 1, 3, 7, 9, 1, 3, 1};
        for (int i = 0; i < 11; i++) {
            String digitChar = pesel.substring(i, i + 1);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(digitChar, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Long digit = Long.parseLong(digitChar);
            kotlin.jvm.internal.Intrinsics.checkNotNull(digit);
            digits[i] = digit;
        }
        long sum = 0;
        for (int i = 0; i < 10; i++) {
            sum += wagi[i] * digits[i];
        }

        // Takes the complement of the last digit of the weighted sum; for "10000000009" the sum is
        // 1 and mod is (10 - 1) % 10 = 9, which matches, so it passes. The outer % 10 turns a sum
        // ending in 0 into 0 rather than 10.
        long mod = (10 - (sum % 10)) % 10;

        return checkDigit == mod;
    }
    public static void setVisible(View view, boolean visible) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
        // GONE also frees the view's layout space, unlike INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
