package pinpad

/** The PIN pad's subtitle gravity under the package some screens import it from. */
typealias SubtitleGravity = app.pinpad.SubtitleGravity
