/*
 * A one-argument Kotlin function object that turns a char array into a String; toFlagEmoji passes
 * its shared instance to joinToString so that each surrogate pair becomes text.
 */
package pl.fenteto.innompa.module.core.ui.fragments.my_data;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CharArrayToString extends Lambda implements Function1 {
    public static final CharArrayToString instance = new CharArrayToString();

    public CharArrayToString() {
        super(1);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object value) {
        char[] charArray = (char[]) value;
        Intrinsics.checkNotNullExpressionValue(charArray, "charArray");
        return new String(charArray);
    }
}
