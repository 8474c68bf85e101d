/*
 * Converts between the integer status codes 1, 2 and 3 and the names ACTIVE, LOCKED and DELETED,
 * in both directions.
 */
package app.carrier3;

public final class CarrierStatus {

    public static String toStatusName(int status) {
        switch (status) {
            case 1:
                return "ACTIVE";
            case 2:
                return "LOCKED";
            case 3:
                return "DELETED";
        }
        // Any other code, including 0, yields the four-letter text "null", not a null reference.
        return "null";
    }

    public static String toStatusNameStrict(int status) {
        switch (status) {
            case 1:
                return "ACTIVE";
            case 2:
                return "LOCKED";
            case 3:
                return "DELETED";
        }
        // Unknown codes throw here instead, so fromName(toStatusNameStrict(c)) returns c for each
        // of 1, 2 and 3.
        throw new NullPointerException();
    }

    public static int fromName(String statusName) {
        if (statusName == null) {
            throw new NullPointerException("Name is null");
        }
        // Matching is exact and case-sensitive, so "active" falls through to
        // IllegalArgumentException.
        switch (statusName) {
            case "ACTIVE":
                return 1;
            case "LOCKED":
                return 2;
            case "DELETED":
                return 3;
        }
        throw new IllegalArgumentException("No enum constant pl.fenteto.innompa.module.core.ui.carrier.main.CarrierMainFragment.CarrierStatus."
                .concat(statusName));
    }
}
