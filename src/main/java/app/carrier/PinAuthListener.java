/*
 * Invoked once by InjectableFragment on its component at first attach.
 */
package app.carrier;

public interface PinAuthListener {
    void onPinAuthRequested();
}
