package app.cico.gps;

/**
 * Gets the fragment instance once it is ready.
 */
public interface GpsFragmentListener {
    void onFragmentReady(GpsPermissionGrantedCicoFragment gpsPermissionGrantedCicoFragment);
}
