/*
 * Adapts UserDataRepository.increaseCounter into a one-argument function object, passing each Int
 * straight to the captured repository.
 */
package pl.fenteto.module.network.repository

// Bound reference to UserDataRepository.increaseCounter.
internal data class AddBankAccountOrgIdCounter(private val receiver: UserDataRepository) :
    Function1<Int, Unit> {
    override fun invoke(value: Int) {
        receiver.increaseCounter(value)
    }
}
