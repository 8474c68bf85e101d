package splash

/**
 * The step a start-up stage runs when it is finished, e.g. the account step that
 * DiscountDownloader.syncDiscounts runs once the discounts are synchronised (or could not be).
 */
typealias AccountStepCoroutine = suspend () -> Unit
