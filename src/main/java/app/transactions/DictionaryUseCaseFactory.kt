package app.transactions

import pl.fenteto.module.network.repository.DictionaryRepository

/**
 * Gives the zone screens (ZenmeZoViewModel, BuyViewModel) the dictionary source their use cases
 * read: [api].dictionary(codes) fetches the dictionaries named by the codes (e.g. "TarAreaC",
 * "RailRela").
 */
class DictionaryUseCaseFactory(val api: DictionaryRepository)
