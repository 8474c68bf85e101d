package app.ixmenix

import app.registry.RegistryQr

/**
 * Cleans old attempts and adds the current request to the attempt history.
 * It deletes records older than lookbackTime and, unless a block is active, saves one new entry.
 */
suspend fun QRCodeBlocker.manageRegistryBlock() {
    val now = timeRepository.now().time
    val registry = RegistryQr(
        id = 0,
        registryTime = now,
        activeBlockade = false,
        blockTo = 0
    )
    // lookbackTime is multiplied by 1000: with 60, the cutoff is now - 60000.
    val minTime = now - (1000 * lookbackTime)
    registryQrDao.deleteOlderThan(minTime, now)
    // Attempts made during a block are not recorded.
    if (!activeBlock) {
        registryQrDao.insert(registry)
    }
}
