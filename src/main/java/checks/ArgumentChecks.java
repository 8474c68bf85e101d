package checks;

/**
 * Parameter check for an enum kept as an int code (ordinal + 1), where 0 stands for null.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** Throws NullPointerException naming the parameter when the code is 0 (null). */
    public static void checkNotNull(int value, String paramName) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: method " + paramName);
        }
    }

    /** The same check under the name the adapters of app.list2 call it by. */
    public static void checkParameter(int value, String paramName) {
        checkNotNull(value, paramName);
    }
}
