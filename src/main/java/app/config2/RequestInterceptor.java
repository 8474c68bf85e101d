package app.config2;

import okhttp3.internal.http.RealInterceptorChain;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RequestInterceptor implements Interceptor {
    // Passes the chain's request on unchanged.
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // The cast throws ClassCastException for any chain that is not a RealInterceptorChain.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        return realChain.proceed(realChain.request());
    }
}
