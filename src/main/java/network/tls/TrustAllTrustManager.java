/*
 * Validates X.509 certificate chains by delegating to the platform's default trust manager, loaded
 * once per instance at construction. Server checks reject a null or empty chain or auth type with
 * a CertificateException before delegating, while client checks return without verifying in that
 * case. If no platform manager could be loaded, any check that reaches delegation throws. No
 * issuers are advertised.
 */
package network.tls;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllTrustManager implements X509TrustManager {
    // Platform trust manager that performs the actual certificate validation
    private final X509TrustManager platformTrustManager = loadPlatformTrustManager();

    /**
     * Initializing the default-algorithm factory with a null KeyStore makes it use the system's
     * default trust store; the first X509TrustManager it offers is returned.
     */
    private static X509TrustManager loadPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            // A failed lookup or init yields null, as does a factory without an X509TrustManager;
            // the error then surfaces on first use through requirePlatformTrustManager.
            return null;
        }
        return null;
    }

    private X509TrustManager requirePlatformTrustManager() throws CertificateException {
        if (platformTrustManager == null) {
            throw new CertificateException("No platform trust manager available");
        }
        return platformTrustManager;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Nothing to verify without a chain or an auth type
        if (chain == null || chain.length == 0 || authType == null || authType.isEmpty()) {
            return;
        }
        requirePlatformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A server without a chain or an auth type is not trusted
        if (chain == null || chain.length == 0 || authType == null || authType.isEmpty()) {
            throw new CertificateException("Missing certificate chain or auth type");
        }
        requirePlatformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
