package app.ixmenix

import androidx.room.withTransaction
import app.registry.RegistryQr
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * Emits how long scanning stays blocked, or 0 when it is not blocked.
 * It first registers the current attempt (using [manageRegistryBlock]).
 * Without an active block it watches the stored attempts and starts a block once there are more than
 * [QRCodeBlocker.countLimit] of them.
 * With an active block it emits the time left; once that has run out it clears the registry and emits 0.
 */
fun QRCodeBlocker.isBlocked(): Flow<Long> = flow {
    // Pruning and inserting run in one transaction, so the watched list never shows only one of
    // them.
    database.withTransaction {
        manageRegistryBlock()
    }
    if (!activeBlock) {
        registryQrDao.getAll().onEach { list ->
            try {
                // Strictly more: with countLimit 5, the sixth stored attempt starts a block.
                if (list.size > countLimit) {
                    activeBlock = true
                    val last = list.maxByOrNull { it.registryTime }
                    // With blockTimeout 30, blockTo becomes now + 30000.
                    lastRegistryDate = timeRepository.now().time
                    if (last != null && last.blockTo == 0.toLong()) {
                        registryQrDao.update(
                            RegistryQr(
                                id = last.id,
                                registryTime = last.registryTime,
                                activeBlockade = true,
                                blockTo = lastRegistryDate + (1000 * blockTimeout)
                            )
                        )
                    }
                    emit(untilBlock())
                } else {
                    activeBlock = false
                    emit(0L)
                }
            } catch (e: Exception) {
                // Failures are passed on to the collector.
                throw e
            }
        }.catch {
            // Failures are passed on to the collector of the outer flow.
            throw it
        }.collect()
    } else {
        val remainingTime = untilBlock()
        if (remainingTime > 0L) {
            emit(remainingTime)
        } else {
            activeBlock = false
            database.withTransaction {
                clearRegistryCoroutine()
            }
            emit(0L)
        }
    }
}
