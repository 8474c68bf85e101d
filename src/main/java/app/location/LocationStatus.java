/*
 * Enumerates five location outcomes, from obtained to permission and settings failures.
 */
package app.location;

public enum LocationStatus {
    LOCATION_OBTAINED,
    LOCATION_FAILURE,
    PERMISSION_NOT_GRANTED,
    LOCATION_IS_NOT_ENABLED,
    PERMISSION_ACCURATE_NOT_GRANTED
}
