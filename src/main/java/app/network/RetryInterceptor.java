/*
 * An OkHttp interceptor that resends a request while the server answers with status 500. intercept
 * first compares the URL with singleRequestPaths and, on a match, sends it once with no retry
 * handling. Otherwise it loops: it calls proceed, closes each 500 response it discards, and counts
 * down a local copy of retriesLeft. A URL that matches retryExemptPaths sets the shared
 * retryDisabled flag, which stops both the countdown and any further retries.
 */
package app.network;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.http.RealInterceptorChain;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RetryInterceptor implements Interceptor {
    /**
     * Each entry gets a leading slash and is searched for anywhere in the full URL string,
     * case-sensitively. So an entry "pay" also matches a URL containing "/payments".
     */
    public ArrayList<String> singleRequestPaths = new ArrayList<>();
    public ArrayList<String> retryExemptPaths = new ArrayList<>();
    /**
     * Only intercept sets this, and nothing in this class clears it. Once any exempt path has been
     * seen, every later request through this instance gets a single attempt.
     */
    public boolean retryDisabled;
    /**
     * The attempts each request gets: intercept counts down its own copy, so one request's
     * attempts leave the next request's budget whole.
     */
    public int retriesLeft = 3;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        Request requestInfo = interceptorChain.request();
        Log.d("RetryRequestInterceptor", requestInfo.url().toString());
        HttpUrl httpUrl = requestInfo.url();
        ArrayList<String> singlePaths = this.singleRequestPaths;
        Iterator<String> it = singlePaths.iterator();
        while (it.hasNext()) {
            if (StringsKt.contains(httpUrl.toString(), "/" + ((String) it.next()), false)) {
                Log.d("RetryRequestInterceptor", "Only once request");
                return interceptorChain.proceed(requestInfo);
            }
        }
        Response responseData = null;
        boolean retry = true;
        int retriesLeft = this.retriesLeft;
        while (retry) {
            responseData = interceptorChain.proceed(requestInfo);
            int i = responseData.code();
            HttpUrl retryUrl = requestInfo.url();
            ArrayList<String> exemptPaths = this.retryExemptPaths;
            Iterator<String> exemptIt = exemptPaths.iterator();
            while (true) {
                if (!exemptIt.hasNext()) {
                    break;
                }
                // Checked after each response rather than before the first send, so an exempt
                // request is still sent once.
                if (StringsKt.contains(retryUrl.toString(), "/" + ((String) exemptIt.next()), false)) {
                    this.retryDisabled = true;
                    break;
                }
            }
            if (!this.retryDisabled) {
                Log.d("RetryRequestInterceptor", new StringBuilder("Attempts left: ").append(retriesLeft).toString());
                // With retriesLeft 3, three 500 responses count it down 3, 2, 1, 0, and the third
                // response is returned. That makes at most three sends.
                retriesLeft--;
            }
            Log.d("RetryRequestInterceptor", "Response code: " + i);
            if (i == 500) {
                if (retriesLeft > 0 && !this.retryDisabled) {
                    // The discarded 500 response is closed before the next proceed so that its
                    // connection is released.
                    responseData.close();
                    retry = true;
                    responseData = null;
                } else {
                    retry = false;
                }
            } else {
                retry = false;
            }
        }
        // The loop always runs at least once and exits only with retry false, which every branch
        // pairs with a non-null responseData, so this check passes.
        Intrinsics.checkNotNull(responseData);
        return responseData;
    }
}
