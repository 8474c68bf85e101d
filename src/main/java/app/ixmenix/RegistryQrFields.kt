package app.ixmenix

import app.registry.RegistryQr

/** A registry_qr row, built with the column names. */
fun RegistryQr(id: Long, registryTime: Long, activeBlockade: Boolean, blockTo: Long): RegistryQr =
    RegistryQr(id, registryTime, activeBlockade, blockTo)
