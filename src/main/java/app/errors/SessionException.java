/*
 * Checked exception with no members, so instances carry no message or cause.
 */
package app.errors;

public final class SessionException extends Exception {
}
