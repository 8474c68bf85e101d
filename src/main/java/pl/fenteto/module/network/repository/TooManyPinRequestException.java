/*
 * Checked exception that always carries the same fixed message.
 */
package pl.fenteto.module.network.repository;

public final class TooManyPinRequestException extends Exception {

    public TooManyPinRequestException() {
        super("Too many PIN request exception");
    }
}
