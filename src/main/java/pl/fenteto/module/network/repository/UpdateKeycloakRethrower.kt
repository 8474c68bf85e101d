package pl.fenteto.module.network.repository

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Rethrowing lets the error reach the next handler downstream.
 */
private class UpdateKeycloakRethrower {
    // Passes the upstream error on unchanged.
    suspend operator fun invoke(flow: FlowCollector<in Response<Void>>, t: Throwable): Nothing = throw t
}
