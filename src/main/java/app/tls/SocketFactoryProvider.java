/*
 * Subclass of OkHttp's AndroidSocketAdapter that passes the SSLSocket base class to the adapter
 * and adds no behaviour of its own.
 */
package app.tls;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

public final class SocketFactoryProvider extends AndroidSocketAdapter {

    public SocketFactoryProvider(Class<? super SSLSocket> socketBaseClass,
                                 Class<? super SSLSocketFactory> factoryBaseClass,
                                 Class<?> extensionClass) {
        super(socketBaseClass);
    }
}
