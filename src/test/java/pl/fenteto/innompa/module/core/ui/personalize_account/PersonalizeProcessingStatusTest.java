/*
 * Checks how the personalisation view model turns the onboarding application's reported state into
 * an account creation result. statusAfterSubmit fakes clientonboardapplication and builds the view
 * model. It runs the status check for process P-42 to completion with runBlocking before reading
 * the result. For a completed process the test starts a local HTTP server as the token endpoint so
 * the refresh request can be recorded, and it fakes the account lookup.
 */
package pl.fenteto.innompa.module.core.ui.personalize_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.signIn;

import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import consents.CheckProcessingStatusContinuation;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel.AccountCreationResult;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingResponse;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/**
 * After the personalisation is sent, the process status the server reports decides the screen's result;
 * a completed one refreshes the sign-in token (its request used to fail before it was sent) and ends in the account's access.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class PersonalizeProcessingStatusTest {
    /**
     * Records each server request as one line of text, in order: the status calls and, in the
     * completed case, the token request.
     */
    private final List<String> asked = new ArrayList<>();

    private AccountCreationResult statusAfterSubmit(String body) throws Exception {
        FakeServers.answer(SpoApiCac.class, "clientonboardapplication", a -> {
            // The first argument is the process id, recorded so the test can show the status
            // request asks for P-42.
            asked.add("clientonboardapplication " + a[0]);
            return Response.success(new Gson().fromJson(body, ClientOnboardingResponse.class));
        });
        // The personalisation screen's own view model (its Hilt factory builds it from the app's component).
        PersonalizeAccountViewModel model = new ViewModelProvider(Robolectric.buildActivity(PersonalizeAccountActivity.class).setup().get())
                .get(PersonalizeAccountViewModel.class);
        // The continuation is invoked directly inside runBlocking, so the whole check, including
        // its suspending calls, ends before the result is read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new CheckProcessingStatusContinuation(model, "P-42").invoke(s, c));
        // Idling delivers any live-data value posted from another thread.
        shadowOf(Looper.getMainLooper()).idle();
        return model.accountCreationResult.getValue().value.action;
    }

    @Test
    public void aRejectedApplicationEndsInItsErrorAndItsDataCodeInTheInvalidDataError() throws Exception {
        // A state of Error with a plain-text message gives the processing error.
        assertEquals(AccountCreationResult.PROCESSING_ERROR, statusAfterSubmit("{\"state\":\"Error\",\"error\":\"timeout\"}"));
        // When the error text is a JSON list of codes, the listed code gives the invalid-data
        // error instead.
        assertEquals(AccountCreationResult.INVALID_DATA_ERROR,
                statusAfterSubmit("{\"state\":\"ERROR\",\"error\":\"[{\\\"code\\\":\\\"7E2E191\\\"}]\"}"));
        assertEquals("clientonboardapplication P-42", asked.get(0));
        // One status call per statusAfterSubmit, two in all.
        assertEquals(2, asked.size());
    }

    @Test
    public void aCompletedApplicationRefreshesTheTokenAndEndsInTheAccountsAccess() throws Exception {
        // A sign-in server on this machine answers the refresh.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/token", exchange -> {
            // The method and form body of each token request are recorded for the check at the
            // end.
            asked.add(exchange.getRequestMethod() + " /token " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A minimal token answer with a 300-second lifetime.
            byte[] token = "{\"access_token\":\"e30.e30.sig\",\"token_type\":\"Bearer\",\"expires_in\":300}".getBytes(StandardCharsets.UTF_8);
            // The fixed length given here must match the number of bytes written next.
            exchange.sendResponseHeaders(200, token.length);
            exchange.getResponseBody().write(token);
            exchange.close();
        });
        server.start();
        // The sign-in settings' token address (keycloak_auth.token_uri) on this machine, at the server's port.
        ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent().authConfigSourceProvider.get().tokenUri =
                "http://127.0.0.1:" + server.getAddress().getPort() + "/token";
        // The server is stopped in finally, so a failing assertion does not leave it listening.
        try {
            signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":77}");
            // The account lookup answers with an active account holding one client entry, for the
            // completed path's account check.
            FakeServers.answer(SpoApiCac.class, "findClientAccountById", a -> Response.success(new Gson().fromJson(
                    "{\"clientAccountId\":77,\"clientAccountStatus\":\"Active\",\"caLightClients\":[{}]}", ClientAccountLightV1Response.class)));
            assertEquals(AccountCreationResult.PROCESSING_SUCCESS, statusAfterSubmit("{\"state\":\"COMPLETED\"}"));
            // Exactly two requests: the status call, then a POST to the token endpoint whose form
            // body starts with the refresh_token grant.
            assertTrue(asked.toString(), asked.size() == 2 && asked.get(1).startsWith("POST /token grant_type=refresh_token&"));
        } finally {
            server.stop(0);
        }
    }
}
