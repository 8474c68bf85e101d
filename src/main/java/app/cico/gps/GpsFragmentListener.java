package app.cico.gps;

/**
 * Gets the fragment instance once it is ready.
 */
public interface GpsFragmentListener {
    void onFragmentReady(GpsPermissionGrantedCicoFragment gpsPermissionGrantedCicoFragment);

    /** The form the fragment's Hilt base calls on attach: hands the fragment over as ready. */
    default void inject(GpsPermissionGrantedCicoFragment gpsPermissionGrantedCicoFragment) {
        onFragmentReady(gpsPermissionGrantedCicoFragment);
    }
}
