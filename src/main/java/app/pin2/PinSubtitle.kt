package app.pin2

/**
 * Subtitles the PIN pad shows per stage: creating a PIN, typing the current one, changing it,
 * repeating the new one and verifying it. A null label is filled from the string resources when
 * the pad's view is created.
 */
data class PinSubtitle(
    @JvmField var created: String? = null,
    @JvmField var current: String? = null,
    @JvmField var change: String? = null,
    @JvmField var repeat: String? = null,
    @JvmField var verify: String? = null
)
