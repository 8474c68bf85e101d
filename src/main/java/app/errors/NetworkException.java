/*
 * Checked exception declaring no members; it holds no message or cause.
 */
package app.errors;

public final class NetworkException extends Exception {
}
