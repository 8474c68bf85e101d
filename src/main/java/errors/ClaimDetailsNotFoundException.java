/*
 * Checked exception whose fixed message says no claim details were found.
 */
package errors;

public final class ClaimDetailsNotFoundException extends Exception {
    public ClaimDetailsNotFoundException() {
        super("No claim details found");
    }
}
