/*
 * Holds the interceptor list handed to the API clients, starting with exactly the one
 * RequestInterceptor given to the constructor; both public fields refer to the same ArrayList, so
 * a change made through either is visible through the other.
 */
package api.client.setup;

import app.config2.RequestInterceptor;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;

public final class ApiConfigurator {
    public final ArrayList<Interceptor> interceptors;
    // The component's clients read the same list as customInterceptors.
    public final ArrayList<Interceptor> customInterceptors;

    public ApiConfigurator(RequestInterceptor requestInterceptor) {
        Intrinsics.checkNotNullParameter(requestInterceptor, "mockInterceptor");
        this.interceptors = CollectionsKt.arrayListOf(new Interceptor[]{requestInterceptor});
        this.customInterceptors = this.interceptors;
    }
}
