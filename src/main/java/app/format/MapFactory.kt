package app.format

/** Number formats of the ticket validity texts. */
object MapFactory {

    /** A remaining time in seconds as whole seconds, e.g. 45.8 gives "45"; the unit follows it. */
    fun formatSeconds(seconds: Double): String = seconds.toInt().toString()
}
