/*
 * Checked exception with a fixed message stating that an extension is invalid.
 */
package errors;

public final class InvalidExtensionException extends Exception {
    public InvalidExtensionException() {
        super("Extension is not valid");
    }
}
