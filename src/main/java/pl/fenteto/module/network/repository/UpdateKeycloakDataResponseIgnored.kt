package pl.fenteto.module.network.repository

import retrofit2.Response

/**
 * Holds no state, so one instance can serve any number of calls.
 */
private class UpdateKeycloakDataResponseIgnored {
    // The response is deliberately ignored.
    suspend operator fun invoke(response: Response<Void>) {}
}
