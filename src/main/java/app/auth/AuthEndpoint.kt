package app.auth

/**
 * The four parts that the token endpoint URL of a client configuration is joined from, in order:
 * scheme (protocol), host, port and version (path). The token refreshers read them as first to
 * fourth and concatenate them as they are, so each part carries its own separators.
 */
data class AuthEndpoint(
    val scheme: String,
    val host: String,
    val port: String,
    val version: String
) {
    val first: String get() = scheme
    val second: String get() = host
    val third: String get() = port
    val fourth: String get() = version
}
