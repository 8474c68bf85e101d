/*
 * Checked exception with a fixed message saying the vehicle is on a technical stop.
 */
package errors;

public final class TechnicalStopException extends Exception {
    public TechnicalStopException() {
        super("Vehicle is on technical stop");
    }
}
