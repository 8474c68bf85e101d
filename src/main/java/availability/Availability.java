/*
 * Enumerates the availability states that an AvailabilityProvider flow emits.
 */
package availability;

public enum Availability {
    AVAILABLE,
    UNAVAILABLE,
    LOSING,
    LOST
}
