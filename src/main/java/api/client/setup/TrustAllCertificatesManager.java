/*
 * Implements X509TrustManager by handing every call to the platform's default trust manager, which
 * is looked up once per instance when the field is initialised. Client and server checks therefore
 * accept exactly the chains the default trust store accepts. A rejection surfaces as the original
 * CertificateException, thrown unchecked.
 */
package api.client.setup;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllCertificatesManager implements X509TrustManager {
    private final X509TrustManager platformTrustManager = defaultTrustManager();

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        try {
            platformTrustManager.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            // rethrow passes on the same CertificateException, because this override has no throws
            // clause.
            throw rethrow(e);
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        try {
            platformTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            throw rethrow(e);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust anchors.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is used, and any others are skipped.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when the factory returns no X509TrustManager at all.
        throw new IllegalStateException("No default X509TrustManager available");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
