/*
 * Builds the identity QR image and publishes it on the view model's qrCode value, or publishes
 * null when it cannot. The work is a suspend function value: invoke runs run on the view model
 * held in target, and does nothing if the no-argument constructor left target null. run checks the
 * account id and access level. It then collects the encrypted-token flow and turns each token into
 * a JSON payload that the QR builder renders.
 */
package app.myaccount
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.logging.log
import app.logging.logError
import app.instance.UserManager
import app.qrcode.QrCodeContent
import app.qrgenerator.QrCodeGenerator
import com.google.gson.Gson
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.my_account.UserIdQrViewModel

class GenerateQrCodeCoroutine() : suspend (CoroutineScope) -> Unit {
    private var target: UserIdQrViewModel? = null

    /** The form the QR fragment launches for [viewModel]; the completion is supplied by the launch. */
    constructor(viewModel: UserIdQrViewModel, completion: Continuation<*>?) : this() {
        target = viewModel
    }

    override suspend fun invoke(scope: CoroutineScope) {
        target?.let { run(it) }
    }

    suspend fun run(viewModel: UserIdQrViewModel) {
        val clientAccountId = viewModel.userManager.clientAccountId()
        if (clientAccountId != null) {
            // The QR is produced only for FULL_ACCESS or ANONYMOUS_FULL_ACCESS. Any other level
            // clears qrCode and logs an access error without requesting tokens.
            if (viewModel.userManager.matchesAccessLevel(
                    listOf(
                        UserManager.AccessLevel.FULL_ACCESS,
                        UserManager.AccessLevel.ANONYMOUS_FULL_ACCESS
                    )
                )
            ) {
                // The final collect suspends this call until the token flow completes. Each
                // emission overwrites qrCode, so the last emission wins.
                viewModel.userDataRepository.encryptedMaTokens(
                    clientAccountId
                )
                    .onEach { eqrResponse ->
                    val encryptedQRCode = eqrResponse?.encryptedQRCode
                    if (encryptedQRCode != null) {
                        QrCodeGenerator
                            .Builder()
                            .apply {
                                // The payload is the Gson JSON of the token, a shortened package
                                // name, the request time from timeRepository formatted with
                                // eventDateFormat, and the fid. For example, the package name
                                // "com.example.app" splits into three parts and gives
                                // "example.app".
                                content = Gson().toJson(
                                    QrCodeContent(
                                        encryptedQRCode = encryptedQRCode,
                                        // last two segments of the application package name
                                        packageName = viewModel.application.applicationContext.packageName.let { pkg ->
                                            val split = pkg.split(".")
                                            "${split[split.size - 2]}.${split.last()}"
                                        },
                                        requestTime = viewModel.eventDateFormat.format(viewModel.timeRepository.date()),
                                        fid = viewModel.userManager.getFid()
                                    )
                                )
                            }
                            .create().let {
                                viewModel.qrCode.value = it.image
                            }
                    } else {
                        // A null response or a missing encryptedQRCode clears the image, so no
                        // stale code stays visible.
                        viewModel.qrCode.value = null
                    }
                }
                    .catch { error ->
                        viewModel.logRepository.log(
                            "generateQRCode exception",
                            viewModel.className
                        )
                        // An exception thrown upstream, including one from the QR building in
                        // onEach, ends collection. It is logged with the view model's class name
                        // and the image is cleared.
                        viewModel.qrCode.value = null
                    }
                    .collect()
            } else {
                viewModel.qrCode.value = null
                viewModel.logRepository.logError(
                    "instance access",
                    "user does not have access privileges"
                )
            }
        } else {
            viewModel.userDataRepository.logRepository.log(
                ".generateQRCode(), clientAccountId is null",
                null
            )
            // Without an account id, no tokens are requested and the image is cleared.
            viewModel.qrCode.value = null
        }
    }
}
