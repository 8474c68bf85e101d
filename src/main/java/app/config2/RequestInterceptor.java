package app.config2;

import ce.g_2;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RequestInterceptor implements Interceptor {
    // Passes the chain's request on unchanged.
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        // The cast throws ClassCastException for any chain that is not a g_2.
        g_2 realChain = (g_2) chain;
        return realChain.a(realChain.f);
    }
}
