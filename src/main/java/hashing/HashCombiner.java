package hashing;

/**
 * One step of a data-class hashCode over a non-null field: (hash + value.hashCode()) * multiplier.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return app.util.HashUtils.mixHash(value, hash, multiplier);
    }
}
