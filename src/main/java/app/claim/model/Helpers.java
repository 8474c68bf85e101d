package app.claim.model;

import kotlin.jvm.internal.Intrinsics;

public final class Helpers {
    /**
     * For example, concat("id", 42L) returns "id42".
     */
    public static String concat(String prefix, long value) {
        return prefix + value;
    }

    /**
     * Each value is passed to Intrinsics.checkNotNullParameter with its name, first to third.
     */
    public static void checkPairs(String first, String firstName, String second, String secondName, String third, String thirdName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }
}
