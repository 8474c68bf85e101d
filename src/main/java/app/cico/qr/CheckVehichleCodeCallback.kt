package app.cico.qr

/** Receives the outcome of a vehicle code check and its data (trip data, offline data or the code). */
internal typealias CheckVehichleCodeCallback = (VehicleChecker.CheckResult, Any?) -> Unit
