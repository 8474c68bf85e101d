/*
 * A stateless one-argument Kotlin lambda that turns a char[] into a String; its shared INSTANCE is
 * the transform toFlagEmoji passes to joinToString.
 */
package app.repository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CharArrayToString extends Lambda implements Function1 {
    public static final CharArrayToString INSTANCE = new CharArrayToString();

    public CharArrayToString() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        char[] cArr = (char[]) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cArr, "charArray");
        return new String(cArr);
    }
}
