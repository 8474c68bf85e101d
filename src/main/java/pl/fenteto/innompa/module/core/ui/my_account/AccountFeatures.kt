package pl.fenteto.innompa.module.core.ui.my_account

import app.config.loader.PropertiesReader
import app.feature.FeatureFlags

/**
 * Which rows of the account screen are shown. Flags the app already reads come from [flags]; the
 * others are read from the config like FeatureFlags does: only the exact string "true" enables.
 */
class AccountFeatures(private val flags: FeatureFlags, private val properties: PropertiesReader) {

    /** Wallet features follow the e-purse flag, as UserManager.hasWalletAccount does. */
    val walletEnabled: Boolean
        get() = flags.epurseEnabled

    /** The bug report screen sends the app's logs, so it follows the send-logs flag. */
    val bugsReportEnabled: Boolean
        get() = flags.sendLogsEnabled

    val carriersEnabled: Boolean
        get() = "true" == properties.getProperty("show.feature.carriers")

    val subscriptionEnabled: Boolean
        get() = "true" == properties.getProperty("show.feature.subscription")
}
