/*
 * Maps any number to the one-character text "0" whatever its value; for example, both 7 and 42
 * give "0".
 */
package app.support;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ZeroDigitFunction extends Lambda<CharSequence> implements Function1<Number, CharSequence> {

    public final char zeroDigit;

    public ZeroDigitFunction() {
        super(1);
        zeroDigit = '0';
    }

    @Override
    public final CharSequence invoke(final Number obj) {
        // The unboxed value is discarded, but the call still throws NullPointerException for a
        // null number.
        obj.intValue();
        return String.valueOf(zeroDigit);
    }
}
