/*
 * Function object that forwards its Int argument unchanged to the repository's increaseCounter.
 */
package pl.fenteto.module.network.repository

private class MMMRepositoryRegisterOrgid(
    private val receiver: MMMRepository,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        receiver.increaseCounter(p1)
    }
}
