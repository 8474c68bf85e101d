/*
 * Checked exception with a fixed message saying the vehicle is on its last stop.
 */
package errors;

public final class LastStopException extends Exception {
    public LastStopException() {
        super("Vehicle is on last stop");
    }
}
