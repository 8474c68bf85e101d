package enums;

/**
 * Helpers for enums kept as int codes, where a code is the constant's ordinal + 1 and 0 means
 * null.
 */
public final class IntHasher {
    private IntHasher() {
    }

    /** Hash of an enum code; the code itself is the hash. */
    public static int hash(int value) {
        return Integer.hashCode(value);
    }

    /** Ordinal of the constant behind a code. Throws for the null code 0. */
    public static int ordinalOf(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
