package app.paging;

/**
 * One step of a data-class hashCode over an int field: (hash + Integer.hashCode(value)) * multiplier.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return app.util.HashUtils.mixHash(value, hash, multiplier);
    }

    public static int combine(int value, int hash, int multiplier) {
        return combineInt(value, hash, multiplier);
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return combineInt(value, hash, multiplier);
    }
}
