/*
 * Checks that RetryInterceptor's budget for a 500 answer belongs to each request. The client's
 * second interceptor stands in for the network and answers each call with the next code from a
 * queue.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 500 retry as ClientFactory adds it to a client: each request gets the interceptor's whole
 * budget, however many requests went through the client before it.
 */
@RunWith(RobolectricTestRunner.class)
public class RetryInterceptorTest {
    @Test
    public void aLaterRequestStillGetsItsRetries() throws Exception {
        // Queue trace: the first three requests take the three 200s. The fourth request gets 500,
        // and its retry takes the final 200.
        Deque<Integer> codes = new ArrayDeque<>(Arrays.asList(200, 200, 200, 500, 200));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RetryInterceptor()).addInterceptor(chain ->
                new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(codes.pop()).message("")
                        .body(ResponseBody.create("", MediaType.get("application/json"))).build()).build();

        for (int i = 0; i < 3; i++) {
            // Each response is closed so the client can release it before the next call.
            client.newCall(new Request.Builder().url("http://127.0.0.1/v1/products").build()).execute().close();
        }
        Response answer = client.newCall(new Request.Builder().url("http://127.0.0.1/v1/products").build()).execute();

        assertEquals(200, answer.code());
        // All five codes were consumed, so the fourth request was retried exactly once.
        assertEquals(0, codes.size());
    }
}
