/*
 * Declares a single callback, onResult, which is handed a GpsCicoFragment.
 */
package app.cico.gps;

public interface GpsCicoCallback {
    void onResult(GpsCicoFragment fragment);
}
