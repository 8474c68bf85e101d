package app.myaccount

import app.logarchive.TimeRepository
import app.qrcode.QrCodeContent
import java.text.SimpleDateFormat
import java.util.Date
import pl.fenteto.innompa.module.core.ui.my_account.UserIdQrViewModel

/*
 * The names the account QR code is built with, each passing on to the member that does the work.
 */

/** The format the request time in the QR payload is written in. */
internal val UserIdQrViewModel.eventDateFormat: SimpleDateFormat get() = dateFormat

/** The current time. */
internal fun TimeRepository.date(): Date = currentDate()

/**
 * The QR payload: the encrypted client token, the short application name (the last two segments
 * of the package), the time of the request and the Firebase installation id.
 */
internal fun QrCodeContent(
    encryptedQRCode: String,
    packageName: String,
    requestTime: String,
    fid: String?,
): QrCodeContent = app.qrcode.QrCodeContent(encryptedQRCode, packageName, requestTime, fid)
