package app.pin

import app.logarchive.LogManager
import pl.fenteto.module.network.repository.PinRepository

/** The log the PIN repository writes to, under the getter name the PIN steps call. */
internal fun PinRepository.getLogRepository(): LogManager = logRepository
