/*
 * Turns increaseCounterBillingData on a captured UserAccountRepository into a Function1; invoke
 * forwards its Int argument to that method and yields Unit.
 */
package pl.fenteto.module.network.repository

import kotlin.jvm.internal.FunctionReferenceImpl

private class CreateUserBillingDataOrgidReference(
    receiver: UserAccountRepository
) : FunctionReferenceImpl(1, receiver, UserAccountRepository::class.java, "increaseCounterBillingData", "increaseCounterBillingData(I)V", 0), Function1<Int, Any?> {
    override fun invoke(counter: Int) {
        (this.receiver as UserAccountRepository).increaseCounterBillingData(counter)
    }
}
