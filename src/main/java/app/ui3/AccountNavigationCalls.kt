package app.ui3

/**
 * "Personalise" on the benefits intro of the account screen: starts personalisation, as the
 * intro's check box does through onCancel.
 */
fun pl.fenteto.innompa.module.core.ui.account.AccountActivity.onNextClick() = onCancel()
