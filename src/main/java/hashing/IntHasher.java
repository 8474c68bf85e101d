package hashing;

/**
 * Hash of an enum kept as its int code (ordinal + 1); the code itself is the hash.
 */
public final class IntHasher {
    private IntHasher() {
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }
}
