/*
 * Unchecked Error subclass that only passes its message string to the superclass.
 */
package app.error;

public final class AppError extends Error {
    public AppError(String str) {
        super(str);
    }
}
