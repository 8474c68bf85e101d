package util;

/**
 * Names the PIN pad actions that PinViewModel2.performAction takes: 1 creates a PIN, 2 verifies
 * it and 3 changes it.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static String actionName(int action) {
        switch (action) {
            case 1:
                return "CREATE";
            case 2:
                return "VERIFY";
            case 3:
                return "CHANGE";
            default:
                return String.valueOf(action);
        }
    }
}
