/*
 * Function object that also forwards its Int argument unchanged to increaseCounterNewInstance on
 * the given repository.
 */
package pl.fenteto.module.network.repository

private class MMMRepositoryAdditionalInstanceOrgid(
    private val receiver: MMMRepository,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        receiver.increaseCounterNewInstance(p1)
    }
}
