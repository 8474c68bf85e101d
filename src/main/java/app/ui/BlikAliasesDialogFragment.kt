package app.ui

/** The sheet that lists the saved BLIK aliases, under the name the buy screen shows it by. */
typealias BlikAliasesDialogFragment = BlikAliasesDialog
