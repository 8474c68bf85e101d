/*
 * Packages increaseCounter on a given repository as a function reference; arity 1 and signature
 * (I)V mark one int argument and no result.
 */
package pl.fenteto.module.network.repository

import kotlin.jvm.internal.FunctionReferenceImpl

private class CreateConsentOrgidReference(
    receiver: UserAccountRepository
) : FunctionReferenceImpl(1, receiver, UserAccountRepository::class.java, "increaseCounter", "increaseCounter(I)V", 0), Function1<Int, Any?> {
    override fun invoke(counter: Int) {
        (this.receiver as UserAccountRepository).increaseCounter(counter)
    }
}
