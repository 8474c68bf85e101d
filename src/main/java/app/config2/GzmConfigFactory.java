/*
 * Builds a ClientConfiguration for the gzm service from a client id and secret passed in and from
 * gzm.* keys read through the bluetoothManager PropertiesReader. Any missing value becomes an
 * empty string, so the credentials and both endpoints are always built. Retry is switched on,
 * caching is off, and logging follows the show.feature.log key. Each call rereads the properties
 * and returns a new configuration.
 */
package app.config2;

import app.auth.AuthEndpoint;
import app.client.ApiEndpoint;
import app.client.ClientConfiguration;
import app.client.ClientCredentials;
import kotlin.jvm.internal.Intrinsics;
import app.config.loader.PropertiesReader;

public final class GzmConfigFactory {
    public final PropertiesReader bluetoothManager;

    public GzmConfigFactory(PropertiesReader bluetoothManager) {
        Intrinsics.checkNotNullParameter(bluetoothManager, "bluetoothManager");
        this.bluetoothManager = bluetoothManager;
    }

    /**
     * Arguments come secret first and id second, the reverse of the ClientCredentials order below.
     * A null for either becomes an empty string rather than failing.
     */
    public final ClientConfiguration createGzmConfig(String clientSecret, String clientId) {
        String clientIdOrEmpty = clientId == null ? "" : clientId;
        String clientSecretOrEmpty = clientSecret == null ? "" : clientSecret;
        String company = this.bluetoothManager.getProperty("gzm.api.company");
        String companyOrEmpty = company == null ? "" : company;
        String empty = "";
        // The last two credential slots are always empty for this service. Only the id, the secret
        // and the gzm.api.company value vary.
        ClientCredentials clientCredentials = new ClientCredentials(clientIdOrEmpty, clientSecretOrEmpty, companyOrEmpty, empty, "");
        String apiProtocol = this.bluetoothManager.getProperty("gzm.api.protocol");
        if (apiProtocol == null) {
            apiProtocol = empty;
        }
        String apiHost = this.bluetoothManager.getProperty("gzm.api.host");
        if (apiHost == null) {
            apiHost = empty;
        }
        String apiPort = this.bluetoothManager.getProperty("gzm.api.port");
        if (apiPort == null) {
            apiPort = empty;
        }
        String apiPath = this.bluetoothManager.getProperty("gzm.api.path");
        if (apiPath == null) {
            apiPath = empty;
        }
        // Port stays a string here, so a missing or non-numeric gzm.api.port is not caught at this
        // point.
        ApiEndpoint apiEndpoint = new ApiEndpoint(apiProtocol, apiHost, apiPort, apiPath);
        String authProtocol = this.bluetoothManager.getProperty("gzm.auth.protocol");
        if (authProtocol == null) {
            authProtocol = empty;
        }
        String authHost = this.bluetoothManager.getProperty("gzm.auth.host");
        if (authHost == null) {
            authHost = empty;
        }
        String authPort = this.bluetoothManager.getProperty("gzm.auth.port");
        if (authPort == null) {
            authPort = empty;
        }
        String authPath = this.bluetoothManager.getProperty("gzm.auth.path");
        if (authPath == null) {
            authPath = empty;
        }
        AuthEndpoint authEndpoint = new AuthEndpoint(authProtocol, authHost, authPort, authPath);
        ClientConfiguration.Builder builder = new ClientConfiguration.Builder();
        builder.isRetryEnabled = true;
        builder.isCacheEnabled = false;
        // Intrinsics.areEqual is null-safe and exact, so logging is on only for the literal value
        // true. An absent key, TRUE or yes all turn it off.
        builder.isLoggingEnabled = Intrinsics.areEqual(this.bluetoothManager.getProperty("show.feature.log"), "true");
        return builder.build(clientCredentials, authEndpoint, apiEndpoint);
    }
}
