package sale.repository

/**
 * Declares no members, constructor parameters or state.
 */
class BuyRepository
