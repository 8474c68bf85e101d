/*
 * Builds the ticket's QR bitmap for the signed-in account and stores it in model.qrBitmap. Every
 * failure path sets that bitmap to null. Without a client account id it logs and clears the bitmap
 * at once. Otherwise each emission of encrypted tokens that carries an encryptedQRCode is
 * serialized with Gson as QrCodeContent and rendered by the QR builder. That content holds the
 * code, an app name, the current time and the fid. Upstream errors pass through
 * simpleRetryWithHandler and then catch, where a SecurityException also sets AuthChangeState's
 * changed flag.
 */
package ticketdetails

import app.logarchive.logException
import app.logarchive.log
import app.auth.token.AuthChangeState
import app.errors.simpleRetryWithHandler
import app.events.ErrorUtils
import app.qrcode.QrCodeContent
import app.qrgenerator.QrCodeGenerator as QrCode
import com.google.gson.Gson
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel

private suspend fun generateQRCode(model: TicketDetailsViewModel) {
    val metaData = model.userManager.getClientAccountId()

    if (metaData == null) {
        model.getLogRepository().log("generateQRCode clientAccountId is null", null)
        model.qrBitmap.value = null
        return
    }
    model.userDataRepository.encryptedMaTokens(metaData)
            .onEach {

                val encryptedQRCode = it?.encryptedQRCode

                if (encryptedQRCode != null) {
                    val builder = QrCode.Builder()
                    val jsonMapper = Gson()
                    val packageName = model.application.applicationContext.packageName
                    // the app name is taken from the last two segments of the package name
                    val packageParts = packageName.split(".")
                    // For a package name "a.b.c.d" this yields "c.d".
                    val appName = packageParts[packageParts.size - 2] + "." + packageParts.last()

                    // Each emission replaces the previous bitmap, so the latest token set decides
                    // the shown code.
                    model.qrBitmap.value = builder
                            .setJsonData(
                                    jsonMapper.toJson(
                                            QrCodeContent(
                                                    encryptedQRCode,
                                                    appName,
                                                    model.eventDateFormat.format(model.timeRepository.date()),
                                                    model.userManager.getFid()

                                            )
                                    )
                            )
                            .build().getBitmap()
                } else {
                    // A response without an encrypted code clears any bitmap shown earlier.
                    model.qrBitmap.value = null
                }

            }
            .simpleRetryWithHandler()
            .catch { throwable ->
                if (throwable is SecurityException) {
                    // Only a SecurityException raises the shared auth-change flag. Any other error
                    // is just logged and clears the bitmap.
                    AuthChangeState.instance.changed.value = true
                }
                // The log tag joins the view model's simple class name with "generateQRCode".
                model.getLogRepository().logException(ErrorUtils.concat(String(), model.javaClass.simpleName, "generateQRCode"), throwable)

                model.qrBitmap.value = null
            }
            .collect()
}

/**
 * Makes the QR code the ticket details show (qrBitmap) for the signed-in account; the screen starts
 * it as it binds its view model, on the main thread, since the code is set with LiveData.setValue.
 */
suspend fun GenerateQRCodeCoroutine(model: TicketDetailsViewModel) = generateQRCode(model)
