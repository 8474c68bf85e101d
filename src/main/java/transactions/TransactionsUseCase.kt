package transactions

/**
 * The sale's use case for the passenger's transactions, as AppModule.provideBoDefault builds it
 * (no dependencies) and hands it to BuyViewModel.
 */
class TransactionsUseCase {
    /**
     * The passenger's transaction pages read so far, by page key. A purchase makes them stale, so
     * the buy screen clears them when it closes after a successful payment.
     */
    val cache: MutableMap<String, Any> = mutableMapOf()
}
