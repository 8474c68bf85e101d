/*
 * Lazily builds and caches the ClientConfiguration for the tsd service from tsd.api.* keys read
 * through the bluetoothManager PropertiesReader. The first getConfig call reads the keys and
 * builds credentials, an auth endpoint and an API endpoint, then stores the result in
 * cachedConfig. Missing keys become empty strings, except customerUid and password. Later calls
 * return that same instance without rereading, so property changes made after the first call are
 * not seen unless cachedConfig is cleared.
 */
package app.config2;

import app.auth.AuthEndpoint;
import app.client.ApiEndpoint;
import app.client.ClientConfiguration;
import app.client.ClientCredentials;
import kotlin.jvm.internal.Intrinsics;
import app.config.loader.PropertiesReader;

public final class TsdConfigProvider {
    /**
     * Public and mutable. Setting it back to null makes the next getConfig call rebuild from the
     * properties.
     */
    public ClientConfiguration cachedConfig;
    public final PropertiesReader bluetoothManager;

    public TsdConfigProvider(PropertiesReader bluetoothManager) {
        Intrinsics.checkNotNullParameter(bluetoothManager, "bluetoothManager");
        this.bluetoothManager = bluetoothManager;
    }

    public final ClientConfiguration getConfig() {
        ClientConfiguration clientConfiguration = this.cachedConfig;
        // On a cache hit the stored instance is returned, so repeated calls yield the identical
        // object.
        if (clientConfiguration != null) {
            Intrinsics.checkNotNull(clientConfiguration);
            return clientConfiguration;
        }
        String clientId = this.bluetoothManager.getProperty("tsd.api.client_id");
        if (clientId == null) {
            clientId = "";
        }
        String clientSecret = this.bluetoothManager.getProperty("tsd.api.client_secret");
        if (clientSecret == null) {
            clientSecret = "";
        }
        String org = this.bluetoothManager.getProperty("tsd.api.org");
        if (org == null) {
            org = "";
        }
        String roleName = this.bluetoothManager.getProperty("tsd.api.roleName");
        if (roleName == null) {
            roleName = "";
        }
        String rolePassword = this.bluetoothManager.getProperty("tsd.api.rolePassword");
        String rolePasswordOrEmpty = rolePassword == null ? "" : rolePassword;
        // Unlike the five values above, customerUid and password are passed straight through and
        // may be null when their keys are absent.
        ClientCredentials clientCredentials = new ClientCredentials(clientId, clientSecret, org, roleName, rolePasswordOrEmpty, this.bluetoothManager.getProperty("tsd.api.customerUid"), this.bluetoothManager.getProperty("tsd.api.password"));
        String authProtocol = this.bluetoothManager.getProperty("tsd.api.protocol");
        if (authProtocol == null) {
            authProtocol = "";
        }
        String authHost = this.bluetoothManager.getProperty("tsd.api.auth_host");
        if (authHost == null) {
            authHost = "";
        }
        String authPort = this.bluetoothManager.getProperty("tsd.api.auth_port");
        if (authPort == null) {
            authPort = "";
        }
        String authPath = this.bluetoothManager.getProperty("tsd.api.auth_path");
        if (authPath == null) {
            authPath = "";
        }
        // The auth endpoint has its own auth_host, auth_port and auth_path keys but reads the same
        // tsd.api.protocol key as the API endpoint built next.
        AuthEndpoint authEndpoint = new AuthEndpoint(authProtocol, authHost, authPort, authPath);
        String apiProtocol = this.bluetoothManager.getProperty("tsd.api.protocol");
        if (apiProtocol == null) {
            apiProtocol = "";
        }
        String apiHost = this.bluetoothManager.getProperty("tsd.api.host");
        if (apiHost == null) {
            apiHost = "";
        }
        String apiPort = this.bluetoothManager.getProperty("tsd.api.port");
        if (apiPort == null) {
            apiPort = "";
        }
        String apiPath = this.bluetoothManager.getProperty("tsd.api.path");
        if (apiPath == null) {
            apiPath = "";
        }
        ApiEndpoint apiEndpoint = new ApiEndpoint(apiProtocol, apiHost, apiPort, apiPath);
        ClientConfiguration.Builder builder = new ClientConfiguration.Builder();
        // Only caching is set here. Retry and logging keep the builder's defaults, whereas the gzm
        // configuration enables retry explicitly.
        builder.isCacheEnabled = false;
        ClientConfiguration config = builder.build(clientCredentials, authEndpoint, apiEndpoint);
        // Storing the result before returning it is what lets later calls hit the cache.
        this.cachedConfig = config;
        return config;
    }
}
