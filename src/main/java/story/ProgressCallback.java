package story;

/**
 * Receives start and finish events of a progress bar.
 */
public interface ProgressCallback {

    /**
     * Called when the bar's animation starts.
     */
    void onBarStarted();

    /**
     * Called when the bar stops.
     */
    void onBarVisibility(boolean shown);
}
