/*
 * Builds real Retrofit clients over an OkHttp client whose interceptor answers every request
 * locally with 200 and a fixed JSON body, recording each request in sent. The tests check the
 * method, path, query and body a service interface produces, and that answers parse through Gson.
 * The planner test also builds a TSPRepository whose settings DAO reports UsePlanerProxy as true,
 * then checks the request it sends.
 */
package pl.fenteto.spo.mob.lib.spoapiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import app.attributes.AdditionalAttri2;
import app.db.AdditionalAttrDao;
import app.logarchive.LogManager;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.module.network.models.tpe.connection.ConnectionStopToStopParams;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.TSDRepository;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ConfirmClientRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientConsentsV2Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.SpoApiTsp;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The servers' clients as the app builds them (app.client.ApiClient: Retrofit with the scalars and
 * Gson converters over OkHttp), against a server that answers every request with 200 and a body:
 * a call's request is sent as its interface declares it and its answer is read.
 */
@RunWith(RobolectricTestRunner.class)
public class SpoApiRequestsTest {
    /**
     * A copy-on-write list, because suspending Retrofit calls are enqueued and the interceptor may
     * run on an OkHttp thread rather than the test's. Requests are appended in the order they are
     * made.
     */
    private final List<Request> sent = new CopyOnWriteArrayList<>();

    private <T> T api(Class<T> service, String answer) {
        // The interceptor never calls chain.proceed, so nothing goes to the network. The answer is
        // built directly around the recorded request.
        OkHttpClient server = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request());
            return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(answer, MediaType.get("application/json"))).build();
        }).build();
        // The scalars converter is registered before Gson, and Retrofit uses the first factory
        // that accepts a type. Plain String bodies are therefore sent as text and everything else
        // goes through Gson.
        return new Retrofit.Builder().baseUrl("http://127.0.0.1/").client(server)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build().create(service);
    }

    @Test
    public void confirmingAClientAccountPostsTheConfirmation() throws Exception {
        // An empty answer body is enough, since only the status code of the answer is checked.
        SpoApiCac cac = api(SpoApiCac.class, "");

        // The suspending interface method is called from Java with the continuation as its extra
        // last argument.
        Response<?> answer = (Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                cac.confirmClientAccount("42", new ConfirmClientRequest(7, null, "2026-05-04T10:00:00+02:00"), c));

        assertEquals(200, answer.code());
        Request request = sent.get(0);
        assertEquals("POST", request.method());
        // The path segment 42 comes from the first argument of the call.
        assertEquals("/v1/clientaccountsperson/42/confirmclients", request.url().encodedPath());
        Buffer body = new Buffer();
        request.body().writeTo(body);
        // The null second field is absent from the JSON because Gson skips nulls by default, while
        // the date string passes through exactly as given.
        assertEquals("{\"clientId\":7,\"confirmationDate\":\"2026-05-04T10:00:00+02:00\"}", body.readUtf8());
    }

    @Test
    public void theConsentsV2AnswersReadTheirPaging() {
        // 41 elements at 20 per page. The answer states 3 pages itself, so the parsing is checked,
        // not any computation.
        String answer = "{\"_embedded\":{},\"page\":{\"number\":0,\"size\":20,\"totalElements\":41,\"totalPages\":3}}";

        // Both consents response types must read the same page block through get_page.
        assertEquals(Integer.valueOf(3), new Gson().fromJson(answer, ClientConsentsV2Response.class).get_page().getTotalPages());
        assertEquals(Integer.valueOf(3), new Gson().fromJson(answer, ConsentsV2Response.class).get_page().getTotalPages());
    }

    /** The rail search's stop-to-stop connections through the planner proxy (UsePlanerProxy on). */
    @Test
    public void theStopToStopSearchThroughThePlannerProxyIsSent() throws Exception {
        // The settings DAO is a proxy. A query whose first argument is UsePlanerProxy gets a
        // one-value flow holding that attribute set to true, and any other query gets a flow of an
        // empty list.
        MMMRepository params = bare(MMMRepository.class);
        set(MMMRepository.class, params, "additionalAttriDao", Proxy.newProxyInstance(AdditionalAttrDao.class.getClassLoader(),
                new Class<?>[]{AdditionalAttrDao.class}, (p, m, a) -> FlowKt.flowOf(a != null && "UsePlanerProxy".equals(a[0])
                        ? Collections.singletonList(new AdditionalAttri2("UsePlanerProxy", "true")) : Collections.emptyList())));
        // The three suppliers return null, and the API is a real Retrofit client over the
        // recording interceptor, answering {} to every call.
        TSPRepository repository = new TSPRepository(params, bare(TSDRepository.class),
                new LogManager(new app.ixmenix.AppAnalytics(com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance(),
                com.google.firebase.analytics.FirebaseAnalytics.getInstance())), () -> null, () -> null, () -> null,
                Dispatchers.getUnconfined(), api(SpoApiTsp.class, "{}"));

        // A search from stop 10 to stop 13. The remaining parameter values are passed along
        // without being checked.
        Object found = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getConnectionsFromStopToStop(
                new ConnectionStopToStopParams(10, 13, "2026-05-04T06:30:00", true, 15, 5, 4, null, null, null, null), c));

        assertNotNull(found);
        // With the proxy setting on, the search goes to the tpe FromStopToStop path, and both stop
        // ids travel as query parameters.
        assertEquals("/v1/tpe/Connections/FromStopToStop", sent.get(0).url().encodedPath());
        assertEquals("10", sent.get(0).url().queryParameter("stopIdFrom"));
        assertEquals("13", sent.get(0).url().queryParameter("stopIdTo"));
    }
}
