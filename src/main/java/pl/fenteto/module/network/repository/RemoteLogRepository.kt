/*
 * Uploads zip archives one at a time as multipart form data and reports the outcome as one Boolean
 * on a flow that runs on the injected dispatcher. sendLogs drives the loop and stops at the first
 * failed upload. sendLog builds the file part and returns the response's isSuccessful flag.
 */
package pl.fenteto.module.network.repository

import app.logs.LogImportApi
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class RemoteLogRepository(
    private val spoApiDim: LogImportApi,
    private val ioDispatcher: CoroutineDispatcher
) {
    /* Device related constants */
    private val DEVICE_SERIES = "1"
    private val DEVICE_TYPE_CODE = "197"

    fun sendLogs(
        archives: List<File>?
    ): Flow<Boolean> = flow {
        // A null list sends nothing and emits true, the same as an empty list.
        archives?.forEach {
            val isSendSuccessful = sendLog(it)
            if (!isSendSuccessful) {
                emit(false)
                // Ends the flow right after false, so true is never emitted as well and the
                // remaining archives are not sent.
                return@flow
            }
        }

        emit(true)
    }.flowOn(ioDispatcher)

    private suspend fun sendLog(file: File): Boolean {
        val fileName = file.name
        val logFile = MultipartBody.Part.createFormData(
            "logFile",
            fileName,
            file.asRequestBody("application/zip".toMediaType())
        )

        // The phone number is taken from the last 10 characters of the archive name
        return spoApiDim.importFileLogs(
            logFile = logFile,
            phone = file.name.takeLast(10),
            deviceSeries = DEVICE_SERIES,
            deviceTypeCode = DEVICE_TYPE_CODE,
            null,
            null,
            null,
            null
        ).isSuccessful
    }
}
