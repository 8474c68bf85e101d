/*
 * Callable reference to ConsentsRepository.increaseCounterCaa bound to the receiver given at
 * construction; invoking it forwards the Int argument.
 */
package pl.fenteto.module.network.repository

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateConsentCaaOrgIdReference(o: Any?) :
    Function1<Int, Any?>,
    FunctionReferenceImpl(1, o, ConsentsRepository::class.java, "increaseCounterCaa", "increaseCounterCaa(I)V", 0) {

    override fun invoke(p1: Int) = (receiver as ConsentsRepository).increaseCounterCaa(p1)
}
