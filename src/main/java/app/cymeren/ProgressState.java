/*
 * Sheet states; G0 renders FAIL and WARNING alike except for the icon.
 */
package app.cymeren;

public enum ProgressState {
    LOADING,
    SUCCESS,
    FAIL,
    WARNING
}
