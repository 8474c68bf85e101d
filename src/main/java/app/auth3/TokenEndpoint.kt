package app.auth3

import app.client.ClientConfiguration

/** The token endpoint of the configuration: the four parts of its tokenStore joined. */
internal fun ClientConfiguration.tokenEndpointUrl(): String =
    tokenStore.first.let { it as String } + tokenStore.second.let { it as String } +
        tokenStore.third.let { it as String } + tokenStore.fourth.let { it as String }
