package vehicles

/**
 * Kinds of vehicle as the QR code service names them (apiName, the vehiKind of a QR response),
 * with the letter the app uses for each as its transport mean code: "A" bus, "B" trolleybus,
 * "T" tram.
 */
enum class VehicleKind(val apiName: String, val code: String) {
    BUS("Autobus", "A"),
    TROLLEYBUS("Trolejbus", "B"),
    TRAM("Tramwaj", "T")
}
