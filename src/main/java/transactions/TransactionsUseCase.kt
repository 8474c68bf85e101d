package transactions

/**
 * The sale's use case for the passenger's transactions, as AppModule.provideBoDefault builds it
 * (no dependencies) and hands it to BuyViewModel.
 */
class TransactionsUseCase
