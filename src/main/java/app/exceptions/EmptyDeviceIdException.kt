package app.exceptions

/**
 * Thrown before an SPO call that needs the spo-deviceid header when the app has no device id yet.
 */
class EmptyDeviceIdException : RuntimeException("Empty deviceId")
