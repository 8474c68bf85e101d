/*
 * Declares a single callback, attachTo, which receives a GpsPermissionDeniedCicoFragment parent.
 */
package app.cico.gps;

public interface FragmentAttacher {
    void attachTo(GpsPermissionDeniedCicoFragment parent);
}
