/*
 * Wraps the repository as an (Int) -> Unit value, passing the delay through unchanged.
 */
package pl.fenteto.module.network.repository

/**
 * Forwards to CiCoRepository.increaseCounter.
 */
internal class CounterIncrementer(
    private val receiver: CiCoRepository
) : (Int) -> Unit {
    override fun invoke(delay: Int) {
        receiver.increaseCounter(delay)
    }
}
