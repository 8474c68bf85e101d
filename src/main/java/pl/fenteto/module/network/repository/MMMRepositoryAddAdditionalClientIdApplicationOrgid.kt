/*
 * Function object that forwards its Int argument unchanged to the repository's
 * increaseCounterNewInstance.
 */
package pl.fenteto.module.network.repository

private class MMMRepositoryAddAdditionalClientIdApplicationOrgid(
    private val receiver: MMMRepository,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        receiver.increaseCounterNewInstance(p1)
    }
}
