package app.ixmenix

import androidx.room.withTransaction
import app.logarchive.TimeRepository
import app.registry.RegistryQrDao
import pl.fenteto.spo.mob.mod_db_app.AppRoom
import java.util.concurrent.TimeUnit

class QRCodeBlocker(
    private val timeRepository: TimeRepository,
    val registryQrDao: RegistryQrDao,
    private val database: AppRoom
) {
    /**
     * -1 marks an unset value.
     */
    private var lookbackSeconds = -1
    var countLimit = -1
    var blockTimeout = -1

    private var lastRegistryStamp: Long = 0
    var active = false

    /**
     * Only the first call sets the limits; later calls still prune and refresh the blockade.
     */
    suspend fun configureVariables(countLimit: Int, lookbackSeconds: Int, blockTimeout: Int) {
        if (this.countLimit == -1) {
            this.countLimit = countLimit
        }

        if (this.lookbackSeconds == -1) {
            this.lookbackSeconds = lookbackSeconds
        }

        if (this.blockTimeout == -1) {
            this.blockTimeout = blockTimeout
        }

        val now = timeRepository.currentDate().time

        val olderThen = now - (lookbackSeconds) * 1000

        database.withTransaction {
            registryQrDao.getActiveBlockade(true).firstOrNull()?.let {
                this.lastRegistryStamp = it.registryTime
            }
            registryQrDao.deleteOlderThan(olderThen, now)
        }
        // With no active blockade the stamp stays 0, so this is false.
        active = this@QRCodeBlocker.remainingSeconds() > 0
    }
    fun remainingSeconds(): Long {
        // Example: blockTimeout 300 and a blockade stamped 100 seconds ago gives 200; negative
        // once expired.
        return TimeUnit.MILLISECONDS.toSeconds((lastRegistryStamp + blockTimeout * 1000) - timeRepository.currentDate().time)
    }
}
