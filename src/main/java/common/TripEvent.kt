package common

/**
 * Bus content (AuthViewModel.events) telling that the user's trip changed: a check-in or check-out
 * was registered, so the main screen opens its start menu to show the active trip.
 *
 * @property checkIn true for a check-in, false for a check-out.
 */
class TripEvent(val checkIn: Boolean)
