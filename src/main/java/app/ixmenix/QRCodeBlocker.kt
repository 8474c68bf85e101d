package app.ixmenix

import androidx.room.withTransaction
import app.logarchive.TimeRepository
import app.registry.RegistryQrDao
import pl.fenteto.spo.mob.mod_db_app.AppRoom
import java.util.concurrent.TimeUnit

class QRCodeBlocker(
    val timeRepository: TimeRepository,
    val registryQrDao: RegistryQrDao,
    val database: AppRoom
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

    /** Seconds of attempt history kept, as set by [configureVariables]. */
    val lookbackTime: Int
        get() = lookbackSeconds

    /** Whether scanning is blocked; the same flag as [active]. */
    var activeBlock: Boolean
        get() = active
        set(value) {
            active = value
        }

    /** The same flag as [active], under the name the screens use. */
    @set:JvmName("setIsActive")
    var isActive: Boolean
        get() = active
        set(value) {
            active = value
        }

    /** Time in milliseconds of the attempt that started the current blockade. */
    var lastRegistryDate: Long
        get() = lastRegistryStamp
        set(value) {
            lastRegistryStamp = value
        }

    /** Seconds left of the current blockade, as [remainingSeconds]. */
    fun untilBlock(): Long = remainingSeconds()

    /** Removes every stored attempt. */
    suspend fun clearRegistryCoroutine() = ClearRegistryCoroutine(this)()
}
