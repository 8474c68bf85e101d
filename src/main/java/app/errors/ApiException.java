/*
 * Checked exception declaring no members, so instances carry no message or cause.
 */
package app.errors;

public final class ApiException extends Exception {
}
