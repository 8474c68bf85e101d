/*
 * Contract for TLS socket helpers: check support for a socket, set its protocols for a host, and
 * read the selected protocol.
 */
package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public interface SocketProvider {
    boolean isSupported(SSLSocket socket);

    boolean handlesAlpn();

    String getSelectedProtocol(SSLSocket socket);

    void configureProtocols(SSLSocket socket, String host, List<? extends Protocol> protocols);
}
