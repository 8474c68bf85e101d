/*
 * SocketProvider that forwards ALPN work to a delegate provider built by a SocketMatcher.
 * configureProtocols and getSelectedProtocol each create the delegate under the instance lock the
 * first time they see a socket the matcher accepts. They then call it outside the lock. Until a
 * delegate exists, configureProtocols does nothing and getSelectedProtocol returns null.
 */
package app.tls;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public final class DelegatingSocketProvider implements SocketProvider {

    // Created lazily by the matcher the first time a matching socket is seen.
    public SocketProvider delegate;

    public final SocketMatcher matcher;

    public DelegatingSocketProvider(SocketMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public final boolean isSupported(SSLSocket socket) {
        // Only asks the matcher and does not create the delegate.
        return matcher.matches(socket);
    }

    @Override
    public final boolean handlesAlpn() {
        return true;
    }

    @Override
    public final void configureProtocols(SSLSocket socket,
                                          String host,
                                          List<? extends Protocol> protocols) {
        SocketProvider localDelegate;
        Intrinsics.checkNotNullParameter(protocols, "protocols");

        synchronized (this) {
            // Once a delegate exists, it is reused for every later socket, even one the matcher
            // would reject. The lock keeps two threads from each creating one.
            if (delegate == null && matcher.matches(socket)) {
                delegate = matcher.createProvider(socket);
            }
            // Reading the delegate into a local under the lock lets the call below run without
            // holding the lock.
            localDelegate = delegate;
        }
        if (localDelegate != null) {
            localDelegate.configureProtocols(socket, host, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        SocketProvider localDelegate;
        synchronized (this) {
            if (delegate == null && matcher.matches(socket)) {
                delegate = matcher.createProvider(socket);
            }
            localDelegate = delegate;
        }
        // No matching socket has been seen yet, so there is no delegate to report a protocol.
        if (localDelegate == null) {
            return null;
        }
        return localDelegate.getSelectedProtocol(socket);
    }

    /**
     * Supplies both the match test and the factory for the delegate.
     */
    public interface SocketMatcher {
        boolean matches(SSLSocket socket);

        SocketProvider createProvider(SSLSocket socket);
    }
}
