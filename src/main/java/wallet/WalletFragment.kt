package wallet

import wallet.charge.WalletChargeFragment2

/**
 * The wallet top-up sheet as the account screens open it: no warning text, the balance read by the
 * sheet itself, and [onBalanceChanged] run when the sheet's flow has finished, so the caller can
 * fetch the new balance.
 */
@Suppress("FunctionName")
fun WalletFragment(onBalanceChanged: () -> Unit): WalletChargeFragment2 =
    WalletChargeFragment2(null, null) { _, _ -> onBalanceChanged() }
