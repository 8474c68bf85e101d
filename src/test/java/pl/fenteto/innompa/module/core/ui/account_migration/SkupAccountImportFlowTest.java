/*
 * Runs the old-system import call of the migration view model against a local JDK HTTP server that
 * answers three paths and records each request's method, path and Authorization header.
 * importAccount builds the repository from a settings text placed in a config loader, and the
 * repository runs its coroutines on the unconfined dispatcher. It then runs tryGetUserData to
 * completion and returns the result posted to fetchResult. settings() points both addresses at the
 * local server. The tests check the trimmed names and request order, a missing surname and the
 * error result when no address is configured.
 */
package pl.fenteto.innompa.module.core.ui.account_migration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;

import android.os.Looper;
import androidx.lifecycle.MutableLiveData;
import app.config.loader.EncryptedConfigLoader;
import app.config.loader.PropertiesReader;
import app.feature.FeatureFlags;
import app.logarchive.LogManager;
import app.model2.ActionMessage;
import app.support.SkupMigrationCallsKt;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.fenteto.module.network.models.old_skup.ClientData;
import pl.fenteto.module.network.repository.OldSkupRepository;

/** The import button's call: sign in to the old system, look up the customer, fetch its data and hand it on trimmed. */
@RunWith(RobolectricTestRunner.class)
public class SkupAccountImportFlowTest {
    /**
     * JUnit 4 creates a new instance for each test method, so every test gets its own server,
     * request list and client body; the constructor starts the server and stop() shuts it down.
     */
    private final HttpServer server;
    private final List<String> asked = new ArrayList<>();
    /**
     * The client record the server returns; a test can replace it before calling importAccount.
     */
    private String client = "{\"clientID\":\"C9\",\"name\":\" Anna \",\"surname\":\"Nowak  \"}";

    public SkupAccountImportFlowTest() throws Exception {
        // Port 0 lets the system pick a free port, read back in settings(); a backlog of 0 uses
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // A missing Authorization header concatenates as "null", which is what the assertion
            // for the token request expects.
            asked.add(exchange.getRequestMethod() + " " + path + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            // The answers chain together: /token gives token T1 and uid U7, U7's status gives
            // customer id C9, and C9's record is the client body. Any other path gets 404.
            String body = path.equals("/token") ? "{\"access_token\":\"T1\",\"customer\":{\"uid\":\"U7\"}}"
                    : path.equals("/rest/v1/clientidstatuses/U7") ? "{\"customerId\":\"C9\"}"
                    : path.equals("/rest/v1/clients/C9") ? client : null;
            byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
            // The length is given in bytes and the body is written in full before close() ends the
            // exchange.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private ActionMessage<?> importAccount(String settings) throws Exception {
        EncryptedConfigLoader loader = bare(EncryptedConfigLoader.class);
        // The settings text, as UTF-8 bytes in the loader's cachedBytes, is the configuration the
        // repository is built from.
        loader.cachedBytes = settings.getBytes(StandardCharsets.UTF_8);
        OldSkupRepository repository = new OldSkupRepository(new PropertiesReader(loader, new MutableLiveData<>()),
                new javax.net.ssl.X509TrustManager() {
                    public void checkClientTrusted(java.security.cert.X509Certificate[] c, String a) { }
                    public void checkServerTrusted(java.security.cert.X509Certificate[] c, String a) { }
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() { return null; }
                }, new LogManager(null), Dispatchers.getUnconfined(), bare(FeatureFlags.class));
        SkupAccountMigrationViewModel model = new SkupAccountMigrationViewModel(repository);
        // Set directly on the constructed model.
        model.logRepository = new LogManager(null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> SkupMigrationCallsKt.tryGetUserData(model, "a@b.pl", "p w", c));
        // Drains the main looper so that the value posted to fetchResult is in place before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return model.fetchResult.getValue().value;
    }

    private String settings() {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        return "old_skup.api_url=" + base.replace(":", "\\:") + "/\nold_skup.api_auth_url=" + base.replace(":", "\\:") + "/token\n";
    }

    @Test
    public void importedClientDataIsHandedOnWithTrimmedNames() throws Exception {
        ActionMessage<?> result = importAccount(settings());
        // " Anna " and "Nowak  " from the server must arrive without their surrounding spaces.
        assertEquals(SkupAccountMigrationViewModel.FetchResult.FETCH_SUCCESS, result.action);
        ClientData data = (ClientData) result.data;
        assertEquals("Anna", data.getName());
        assertEquals("Nowak", data.getSurname());
        assertEquals("C9", data.getClientID());
        // The token request goes first and carries no Authorization header.
        assertEquals("POST /token null", asked.get(0));
        // The two later calls carry the token as "Bearer T1", in the order status and then client.
        assertEquals("GET /rest/v1/clientidstatuses/U7 Bearer T1", asked.get(1));
        assertEquals("GET /rest/v1/clients/C9 Bearer T1", asked.get(2));
    }

    @Test
    public void aMissingNameStaysEmptyRatherThanBecomingText() throws Exception {
        client = "{\"clientID\":\"C9\",\"name\":\"Jan\"}";
        ClientData data = (ClientData) importAccount(settings()).data;
        assertEquals("Jan", data.getName());
        // A surname absent from the JSON stays null.
        assertEquals(null, data.getSurname());
    }

    @Test
    public void withoutTheOldSystemsAddressTheImportEndsInTheErrorResult() throws Exception {
        ActionMessage<?> result = importAccount("");
        assertEquals(SkupAccountMigrationViewModel.FetchResult.FETCH_ERROR, result.action);
        assertEquals(null, result.data);
        // No request reached the server when the settings are empty.
        assertEquals(0, asked.size());
    }
}
