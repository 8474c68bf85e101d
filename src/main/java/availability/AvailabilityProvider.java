/*
 * Exposes availability changes as a Kotlin coroutine Flow of Availability values.
 */
package availability;

import kotlinx.coroutines.flow.Flow;

public interface AvailabilityProvider {
    Flow<Availability> getAvailability();
}
