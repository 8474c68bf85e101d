package payment

import app.transactions2.BuyParams

/**
 * The purchase parameters the operator payment form (PePPayFormActivity, extra "PARAMS") takes
 * for a payment that is not a ticket sale: [walletTopUp] marks a wallet top-up; everything that
 * describes a ticket is left out.
 */
fun PePPayParams(walletTopUp: Boolean = false): BuyParams =
    BuyParams(null, null, null, null, null, walletTopUp, false, null, null, null, null, null, null, null, null)
