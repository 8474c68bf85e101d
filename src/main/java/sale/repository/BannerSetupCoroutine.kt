package sale.repository

import kotlinx.coroutines.CoroutineScope

/**
 * The ticket banner's start-up job. MainApplication launches it once, in the banner repository's
 * own scope: it loads the active tickets and trips and keeps the banner state (eventState and
 * textState) up to date until that scope ends. A failed load is logged by getActiveTickets
 * itself and leaves the banner state unchanged.
 */
class BannerSetupCoroutine(private val repository: BannerRepository) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.getActiveTickets()
    }
}
