package app.auth3

import app.client.ClientConfiguration

/** The token endpoint of the configuration: the four parts of its tokenStore joined. */
internal fun ClientConfiguration.tokenEndpointUrl(): String =
    tokenStore.first + tokenStore.second +
        tokenStore.third + tokenStore.fourth
