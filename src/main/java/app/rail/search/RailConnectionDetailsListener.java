/*
 * Callback type that hands a ready RailConnectionDetailsFragment to its implementer.
 */
package app.rail.search;

public interface RailConnectionDetailsListener {
    void onDetailsReady(RailConnectionDetailsFragment fragment);
}
