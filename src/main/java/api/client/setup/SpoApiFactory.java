/*
 * Turns values from a PropertiesReader into the objects the networking layer needs: auth web-view
 * data, a ClientConfiguration with credentials, endpoints and optional certificate pinning, an
 * IdempotenceManager keyed by a persisted device id, and one typed service proxy per API module.
 * createConfigStore supplies the reader, createKeycloakAuthData fills the AuthWebViewData that
 * createAuthConfiguration embeds, and that configuration, an ApiConfigurator and the encrypted
 * store then feed every create*Api method. Each create*Api call builds its own ApiClient, so no
 * client is shared between modules, while all of them receive the same interceptor list object.
 * All methods are static and the class keeps no state.
 */
package api.client.setup;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.auth2.AuthWebViewData;
import app.client.ApiClient;
import app.client.ApiEndpoint;
import app.client.ClientConfiguration;
import app.client.ClientCredentials;
import app.config.loader.EncryptedConfigLoader;
import app.config.loader.PropertiesReader;
import app.config2.RequestInterceptor;
import app.convert.Converter;
import app.di.ViewModelFactoryModule;
import app.di2.ArgumentChecks;
import app.auth.AuthEndpoint;
import app.location.EncryptedPrefsStore;
import app.location.InstanceKeyHolder;
import okhttp3.ConnectionPool;
import kotlin.text.StringsKt;
import dagger.internal.Preconditions;

import auth.token.TokenType;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.CertificatePinner;

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.SpoApiCaa;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.SpoApiCaf;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.SpoApiCid;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.SpoApiCns;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.com.dmn.SpoApiCom;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SpoApiEpc;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.SpoApiEpi;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.SpoApiMmm;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn.SpoApiPim;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.SpoApiTar;

public final class SpoApiFactory implements ViewModelFactoryModule {

    /**
     * Copies keycloak_auth.* properties into a new AuthWebViewData. String fields take the
     * property exactly as the reader returns it. The boolean fields go through
     * Boolean.parseBoolean, which gives true only for "true" in any letter case, so a missing key,
     * "yes" or "1" all give false.
     */
    public static AuthWebViewData createKeycloakAuthData(PropertiesReader propertiesReader) {
        Intrinsics.checkNotNullParameter(propertiesReader, "bluetoothManager");
        AuthWebViewData authWebViewData = new AuthWebViewData();
        authWebViewData.authUri = propertiesReader.getProperty("keycloak_auth.auth_uri");
        propertiesReader.getProperty("keycloak_auth.discovery_uri");
        authWebViewData.endSessionUri = propertiesReader.getProperty("keycloak_auth.end_session_uri");
        authWebViewData.registerUri = propertiesReader.getProperty("keycloak_auth.register_uri");
        authWebViewData.tokenUri = propertiesReader.getProperty("keycloak_auth.token_uri");
        authWebViewData.loginClientId = propertiesReader.getProperty("keycloak_auth.login_client_id");
        authWebViewData.secret = propertiesReader.getProperty("keycloak_auth.secret");
        authWebViewData.redirectLoginUri = propertiesReader.getProperty("keycloak_auth.redirect_login_uri");
        authWebViewData.redirectLogoutUri = propertiesReader.getProperty("keycloak_auth.redirect_logout_uri");
        authWebViewData.redirectChangePasswordUri = propertiesReader.getProperty("keycloak_auth.redirect_change_password_uri");
        authWebViewData.generateCodeVerifier = Boolean.parseBoolean(propertiesReader.getProperty("keycloak_auth.generate_code_verifier"));
        authWebViewData.responseType = propertiesReader.getProperty("keycloak_auth.response_type");
        Boolean.parseBoolean(propertiesReader.getProperty("keycloak_auth.is_nonce_added"));
        authWebViewData.skipHttpsCheck = Boolean.parseBoolean(propertiesReader.getProperty("keycloak_auth.skip_https_check"));
        authWebViewData.skipHttpsCheck = Boolean.parseBoolean(propertiesReader.getProperty("keycloak_auth.skip_https_check"));
        return authWebViewData;
    }

    /**
     * Each call wires a new EncryptedConfigLoader for the given context into a new
     * PropertiesReader, so callers that need one shared store must keep the returned instance. The
     * loader and the reader each get their own MutableLiveData.
     */
    public static PropertiesReader createConfigStore(Context context) {
        MutableLiveData liveData = new MutableLiveData();
        return new PropertiesReader(new EncryptedConfigLoader(context, new Converter(null), liveData), new MutableLiveData());
    }

    /**
     * Reads credentials and endpoints from the reader and builds the client configuration. Missing
     * string properties become "" rather than null, except cac_api.host, which is used as
     * returned. cac_api.environment_prefix is appended directly to the host, so host "srv" with
     * prefix "-test" gives "srv-test", and a missing prefix leaves the host unchanged.
     */
    public static ClientConfiguration createAuthConfiguration(PropertiesReader propertiesReader, AuthWebViewData authWebViewData) {
        String protocol;
        Intrinsics.checkNotNullParameter(propertiesReader, "bluetoothManager");
        Intrinsics.checkNotNullParameter(authWebViewData, "authWebViewData");
        String secret = propertiesReader.getProperty("keycloak_auth.secret");
        String empty = "";
        if (secret == null) {
            secret = empty;
        }
        // This is keycloak_auth.auth_client_id, a different key from the
        // keycloak_auth.login_client_id copied into AuthWebViewData, so the two ids can differ.
        String clientId = propertiesReader.getProperty("keycloak_auth.auth_client_id");
        if (clientId == null) {
            clientId = empty;
        }
        // Only the client id and secret come from properties here; the remaining three constructor
        // arguments are empty strings.
        ClientCredentials clientCredentials = new ClientCredentials(clientId, secret, "", "", "");
        String authProtocol = propertiesReader.getProperty("cac_api.auth_protocol");
        if (authProtocol == null) {
            authProtocol = empty;
        }
        String authHost = propertiesReader.getProperty("cac_api.auth_host");
        if (authHost == null) {
            authHost = empty;
        }
        String authPort = propertiesReader.getProperty("cac_api.auth_port");
        if (authPort == null) {
            authPort = empty;
        }
        String authPath = propertiesReader.getProperty("cac_api.auth_path");
        if (authPath == null) {
            authPath = empty;
        }
        // The auth endpoint uses the cac_api.auth_* keys. These are separate from the
        // cac_api.protocol, host and port keys that feed the API endpoint below.
        AuthEndpoint authEndpoint = new AuthEndpoint(authProtocol, authHost, authPort, authPath);
        String protocolProperty = propertiesReader.getProperty("cac_api.protocol");
        if (protocolProperty != null) {
            protocol = protocolProperty;
        } else {
            protocol = empty;
        }
        String environmentPrefix = propertiesReader.getProperty("cac_api.environment_prefix");
        String host = propertiesReader.getProperty("cac_api.host") + (environmentPrefix != null ? environmentPrefix : empty);
        String port = propertiesReader.getProperty("cac_api.port");
        if (port == null) {
            port = empty;
        }
        CertificatePinner certificatePinner = null;
        ApiEndpoint apiEndpoint = new ApiEndpoint(protocol, host, port, null);
        // Only "true" in any letter case turns this on; a missing key gives false.
        boolean acceptAllCertificates = Boolean.parseBoolean(propertiesReader.getProperty("cac_api.accept_all_certificates"));
        String publicKey = propertiesReader.getProperty("cac_api.public_key");
        // Pinning is set up only when cac_api.public_key is present and non-empty. The pattern is
        // "**." followed by cac_public_key.host, which OkHttp's CertificatePinner matches against
        // that host and its subdomains at any depth: "**.example.org" covers "example.org" and
        // "a.b.example.org". OkHttp's Pin accepts only values starting with "sha256/" or "sha1/"
        // and throws IllegalArgumentException otherwise, so the property must hold the key hash in
        // that form.
        if (publicKey != null && publicKey.length() > 0) {
            String pattern = new StringBuilder("**.").append(propertiesReader.getProperty("cac_public_key.host")).toString();
            CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
            String[] pins = {publicKey};
            Intrinsics.checkNotNullParameter(pattern, "pattern");
            for (int i = 0; i < 1; i++) {
                String pin = pins[i];
                pinnerBuilder.getPins().add(new CertificatePinner.Pin(pattern, pin));
            }
            // The pinner is built directly from the builder's pin list turned into a set, which
            // drops duplicates.
            certificatePinner = new CertificatePinner(CollectionsKt.toSet(pinnerBuilder.getPins()), null);
        }
        ClientConfiguration.Builder builder = new ClientConfiguration.Builder();
        // With no public key configured, the builder keeps its own default pinner.
        if (certificatePinner != null) {
            builder.certificatePinner = certificatePinner;
        }
        builder.acceptAllCertificates = acceptAllCertificates;
        builder.isCacheEnabled = false;
        builder.authWebViewData = authWebViewData;
        new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS);
        // Here the check is an exact string match, unlike the parseBoolean above: "true" enables
        // logging but "TRUE" or "True" does not.
        builder.isLoggingEnabled = Intrinsics.areEqual(propertiesReader.getProperty("show.feature.log"), "true");
        // The credentials, both endpoints and the builder settings combine into the returned
        // configuration.
        return builder.build(clientCredentials, authEndpoint, apiEndpoint);
    }

    /**
     * Builds the idempotence manager from cac_api.device_type and a device id that is created once
     * and then reused. The id lives in the encrypted store under instanceKeyHolder.idKey: the
     * first call generates and saves it, and later calls read the same value back. A missing
     * device type raises NoSuchFieldException, which the catch block passes on unchanged.
     */
    public static IdempotenceManager createIdempotenceManager(PropertiesReader propertiesReader, InstanceKeyHolder instanceKeyHolder) {
        try {
            String deviceType = propertiesReader.getProperty("cac_api.device_type");
            if (deviceType != null) {
                IdempotenceManager.Companion companion = IdempotenceManager.Companion;
                EncryptedPrefsStore encryptedPrefsStore = instanceKeyHolder.encryptStoreManager;
                String key = instanceKeyHolder.idKey;
                Intrinsics.checkNotNullParameter(key, "key");
                String deviceId;
                // When the key is already present, the stored id is returned as is and nothing new
                // is generated.
                if (encryptedPrefsStore.getPreferences().contains(key)) {
                    deviceId = instanceKeyHolder.encryptStoreManager.getString(instanceKeyHolder.idKey, "");
                } else {
                    long epochSecond = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC);
                    Random random = new SecureRandom();
                    // The id is the last eight decimal digits of a random long's absolute value:
                    // nextLong 1234567890123 gives "1234567890123" and then "67890123". Math.abs
                    // of Long.MIN_VALUE stays negative, but its last eight characters "54775808"
                    // are still digits. A magnitude below 10,000,000 gives fewer than eight
                    // digits, since takeLast returns the whole string when it is shorter.
                    String randomDigits = String.valueOf(Math.abs(random.nextLong()));
                    deviceId = StringsKt.takeLast(randomDigits, 8);
                    // Saving the id is what sends the next call into the contains branch, so it
                    // returns this same value.
                    instanceKeyHolder.encryptStoreManager.putValue(instanceKeyHolder.idKey, deviceId);
                }
                return new IdempotenceManager(deviceType, deviceId);
            }
            throw new NoSuchFieldException("Missing device type. Check network configuration.");
        } catch (Throwable thrown) {
            // Every Throwable, including the NoSuchFieldException above and anything thrown by the
            // store, is rethrown as the same object. Callers therefore see checked exceptions that
            // this signature does not declare.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each call returns a separate RequestInterceptor instance.
     */
    public static RequestInterceptor createMockInterceptor() {
        return new RequestInterceptor();
    }

    /**
     * Pattern shared by every create*Api method below. ArgumentChecks validates the configuration,
     * configurator and store under the given names. A new ApiClient is built over the
     * configurator's interceptors list and the store, and createService returns a proxy for the
     * module interface using OPEN_ID tokens. checkNotNullFromProvides makes a null proxy fail with
     * NullPointerException instead of being handed on.
     */
    public static SpoApiCaa createCaaApi(Context context, ClientConfiguration clientConfiguration, 
    ApiConfigurator apiConfigurator, EncryptedPrefsStore encryptedPrefsStore) {
        ArgumentChecks.checkArguments(clientConfiguration, "configuration", apiConfigurator, "apiConfigurator", encryptedPrefsStore, "encryptStoreManager");
        SpoApiCaa api = (SpoApiCaa) ApiClient.createService(new ApiClient(context, clientConfiguration, apiConfigurator.interceptors,null,false,encryptedPrefsStore), SpoApiCaa.class, TokenType.OPEN_ID,12);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Same construction as createCaaApi, giving an OPEN_ID SpoApiCac proxy on its own ApiClient.
     */
    public static SpoApiCac createCacApi(
            Context context, 
            final ClientConfiguration clientConfiguration, 
            ApiConfigurator apiConfigurator, EncryptedPrefsStore encryptedPrefsStore) {
        ArgumentChecks.checkArguments(clientConfiguration, "configuration", apiConfigurator, "apiConfigurator", encryptedPrefsStore, "encryptStoreManager");
        SpoApiCac api = (SpoApiCac) ApiClient.createService(new ApiClient(context, clientConfiguration, apiConfigurator.interceptors,null,false,encryptedPrefsStore), SpoApiCac.class, TokenType.OPEN_ID,12);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Same construction as createCaaApi, giving an OPEN_ID SpoApiCaf proxy on its own ApiClient.
     */
    public static SpoApiCaf createCafApi(
            Context context, 
            final ClientConfiguration clientConfiguration, 
            ApiConfigurator apiConfigurator, EncryptedPrefsStore encryptedPrefsStore) {
        ArgumentChecks.checkArguments(clientConfiguration, "configuration", apiConfigurator, "apiConfigurator", encryptedPrefsStore, "encryptStoreManager");
        SpoApiCaf api = (SpoApiCaf) ApiClient.createService(new ApiClient(context, clientConfiguration, apiConfigurator.interceptors,null,false,encryptedPrefsStore), SpoApiCaf.class, TokenType.OPEN_ID,12);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Same construction as createCaaApi, giving an OPEN_ID SpoApiCid proxy on its own ApiClient.
     */
    public static SpoApiCid createCidApi(
            Context context, 
            final ClientConfiguration clientConfiguration, 
            ApiConfigurator apiConfigurator, final EncryptedPrefsStore encryptedPrefsStore) {
        ArgumentChecks.checkArguments(clientConfiguration, "configuration", apiConfigurator, "apiConfigurator", encryptedPrefsStore, "encryptStoreManager");
        SpoApiCid api = (SpoApiCid) ApiClient.createService(new ApiClient(context, clientConfiguration, apiConfigurator.interceptors,null,false,encryptedPrefsStore), SpoApiCid.class, TokenType.OPEN_ID,12);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Same construction as createCaaApi, giving an OPEN_ID SpoApiCli proxy on its own ApiClient.
     */
    public static SpoApiCli createCliApi(
            Context context, 
            final ClientConfiguration clientConfiguration, 
            ApiConfigurator apiConfigurator, EncryptedPrefsStore encryptedPrefsStore) {
        ArgumentChecks.checkArguments(clientConfiguration, "configuration", apiConfigurator, "apiConfigurator", encryptedPrefsStore, "encryptStoreManager");
        SpoApiCli api = (SpoApiCli) ApiClient.createService(new ApiClient(context, clientConfiguration, apiConfigurator.interceptors,null,false,encryptedPrefsStore), SpoApiCli.class, TokenType.OPEN_ID,12);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Same construction as createCaaApi, giving an OPEN_ID SpoApiCns proxy on its own ApiClient.
     */
    public static SpoApiCns createCnsApi(
            Context context, 
            final ClientConfiguration clientConfiguration, 
            ApiConfigurator apiConfigurator, final EncryptedPrefsStore encryptedPrefsStore) {
        ArgumentChecks.checkArguments(clientConfiguration, "configuration", apiConfigurator, "apiConfigurator", encryptedPrefsStore, "encryptStoreManager");
        SpoApiCns api = (SpoApiCns) ApiClient.createService(new ApiClient(context, clientConfiguration, apiConfigurator.interceptors,null,false,encryptedPrefsStore), SpoApiCns.class, TokenType.OPEN_ID,12);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Same construction as createCaaApi, giving an OPEN_ID SpoApiCom proxy on its own ApiClient.
     */
    public static SpoApiCom createComApi(
            Context context, 
            final ClientConfiguration clientConfiguration, 
            ApiConfigurator apiConfigurator, EncryptedPrefsStore encryptedPrefsStore) {
        ArgumentChecks.checkArguments(clientConfiguration, "configuration", apiConfigurator, "apiConfigurator", encryptedPrefsStore, "encryptStoreManager");
        SpoApiCom api = (SpoApiCom) ApiClient.createService(new ApiClient(context, clientConfiguration, apiConfigurator.interceptors,null,false,encryptedPrefsStore), SpoApiCom.class, TokenType.OPEN_ID,12);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Same construction as createCaaApi, giving an OPEN_ID SpoApiEpc proxy on its own ApiClient.
     */
    public static SpoApiEpc createEpcApi(
            Context context, final ClientConfiguration clientConfiguration, 
            ApiConfigurator apiConfigurator, EncryptedPrefsStore encryptedPrefsStore) {
        ArgumentChecks.checkArguments(clientConfiguration, "configuration", apiConfigurator, "apiConfigurator", encryptedPrefsStore, "encryptStoreManager");
        SpoApiEpc api = (SpoApiEpc) ApiClient.createService(new ApiClient(context, clientConfiguration, apiConfigurator.interceptors,null,false,encryptedPrefsStore), SpoApiEpc.class, TokenType.OPEN_ID,12);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Same construction as createCaaApi, giving an OPEN_ID SpoApiEpi proxy on its own ApiClient.
     */
    public static SpoApiEpi createEpiApi(
            Context context, 
            final ClientConfiguration clientConfiguration, 
            ApiConfigurator apiConfigurator, final EncryptedPrefsStore encryptedPrefsStore) {
        ArgumentChecks.checkArguments(clientConfiguration, "configuration", apiConfigurator, "apiConfigurator", encryptedPrefsStore, "encryptStoreManager");
        SpoApiEpi api = (SpoApiEpi) ApiClient.createService(new ApiClient(context, clientConfiguration, apiConfigurator.interceptors,null,false,encryptedPrefsStore), SpoApiEpi.class, TokenType.OPEN_ID,12);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Same construction as createCaaApi, giving an OPEN_ID SpoApiMmm proxy;
     * createMmmClientSecretApi below builds the same interface with another token type.
     */
    public static SpoApiMmm createMmmApi(
            Context context, 
            final ClientConfiguration clientConfiguration, 
            ApiConfigurator apiConfigurator, final EncryptedPrefsStore encryptedPrefsStore) {
        ArgumentChecks.checkArguments(clientConfiguration, "configuration", apiConfigurator, "apiConfigurator", encryptedPrefsStore, "encryptStoreManager");
        SpoApiMmm api = (SpoApiMmm) ApiClient.createService(new ApiClient(context, clientConfiguration, apiConfigurator.interceptors,null,false,encryptedPrefsStore), SpoApiMmm.class, TokenType.OPEN_ID,12);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Differs from createMmmApi only in passing TokenType.CLIENT_SECRET. The two SpoApiMmm proxies
     * share configuration and interceptors but request with different token types, each on its own
     * ApiClient.
     */
    public static SpoApiMmm createMmmClientSecretApi(
            Context context, 
            final ClientConfiguration clientConfiguration, 
            ApiConfigurator apiConfigurator, final EncryptedPrefsStore encryptedPrefsStore) {
        ArgumentChecks.checkArguments(clientConfiguration, "configuration", apiConfigurator, "apiConfigurator", encryptedPrefsStore, "encryptStoreManager");
        SpoApiMmm api = (SpoApiMmm) ApiClient.createService(new ApiClient(context, clientConfiguration, apiConfigurator.interceptors,null,false,encryptedPrefsStore), SpoApiMmm.class, TokenType.CLIENT_SECRET,12);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Same construction as createCaaApi, giving an OPEN_ID SpoApiPim proxy on its own ApiClient.
     */
    public static SpoApiPim createPimApi(
            Context context, 
            final ClientConfiguration clientConfiguration, 
            ApiConfigurator apiConfigurator, final EncryptedPrefsStore encryptedPrefsStore) {
        ArgumentChecks.checkArguments(clientConfiguration, "configuration", apiConfigurator, "apiConfigurator", encryptedPrefsStore, "encryptStoreManager");
        SpoApiPim api = (SpoApiPim) ApiClient.createService(new ApiClient(context, clientConfiguration, apiConfigurator.interceptors,null,false,encryptedPrefsStore), SpoApiPim.class, TokenType.OPEN_ID,12);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Same construction as createCaaApi, giving an OPEN_ID SpoApiRef proxy on its own ApiClient.
     */
    public static SpoApiRef createRefApi(
            Context context, 
            final ClientConfiguration clientConfiguration, 
            ApiConfigurator apiConfigurator, EncryptedPrefsStore encryptedPrefsStore) {
        ArgumentChecks.checkArguments(clientConfiguration, "configuration", apiConfigurator, "apiConfigurator", encryptedPrefsStore, "encryptStoreManager");
        SpoApiRef api = (SpoApiRef) ApiClient.createService(new ApiClient(context, clientConfiguration, apiConfigurator.interceptors,null,false,encryptedPrefsStore), SpoApiRef.class, TokenType.OPEN_ID,12);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Same construction as createCaaApi, giving an OPEN_ID SpoApiTar proxy on its own ApiClient.
     */
    public static SpoApiTar createTarApi(
            Context context, 
            final ClientConfiguration clientConfiguration, 
            ApiConfigurator apiConfigurator, EncryptedPrefsStore encryptedPrefsStore) {
        ArgumentChecks.checkArguments(clientConfiguration, "configuration", apiConfigurator, "apiConfigurator", encryptedPrefsStore, "encryptStoreManager");
        SpoApiTar api = (SpoApiTar) ApiClient.createService(new ApiClient(context, clientConfiguration, apiConfigurator.interceptors,null,false,encryptedPrefsStore), SpoApiTar.class, TokenType.OPEN_ID,12);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates unwrapped. The
        // method never returns; its RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)" and satisfy the compiler.
        throw (T) thrown;
    }
}
