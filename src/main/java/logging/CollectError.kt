package logging

import app.logarchive.LogManager

/** Logs [throwable], caught while collecting a flow, after [message] under [tag]. */
fun collectError(message: String, throwable: Throwable, logRepository: LogManager, tag: String?) {
    logThrowable(message, throwable, logRepository, tag)
}
