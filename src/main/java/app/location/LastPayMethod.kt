package app.location

import app.transactions2.PayMethodType

/**
 * The pay method picked last, kept under "last_pay_method"; null when none was stored. Setting
 * null leaves the stored one in place.
 */
var EncryptedPrefsStore.lastPayMethod: PayMethodType?
    get() = getLastPayMethod(PayMethodType::class.java) as PayMethodType?
    set(value) {
        if (value != null) setLastPayMethod(value)
    }
