package app.repository;

import ad.Function1;

import bd.Lambda;

/**
 * Turns one char array, such as a surrogate pair, into a String. It serves as the element
 * transform when flag symbols are joined.
 */
public final class CharArrayToString extends Lambda implements Function1 {
    public static final CharArrayToString INSTANCE = new CharArrayToString();

    public CharArrayToString() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        char[] cArr = (char[]) obj;
        bd.Intrinsics.e(cArr, "charArray");
        return new String(cArr);
    }
}
