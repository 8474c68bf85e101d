package app.hashing;

/**
 * One step of a data-class hashCode over a non-null String field: (hash + value.hashCode()) * multiplier.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int mixString(String value, int hash, int multiplier) {
        return app.util.HashUtils.mixHash(value, hash, multiplier);
    }
}
