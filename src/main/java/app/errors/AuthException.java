/*
 * Checked exception with only the default constructor, so no message or cause.
 */
package app.errors;

public final class AuthException extends Exception {
}
