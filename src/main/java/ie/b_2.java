/*
 * A trust root index for OkHttp. The CA certificates passed in are grouped by subject name, and
 * findByIssuerAndSignature returns the CA whose subject equals a certificate's issuer and whose
 * public key verifies its signature. The class does not change the map after construction, and two
 * indexes are equal when their maps are.
 */
package ie;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.tls.TrustRootIndex;

public final class b_2 implements TrustRootIndex {
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> a;

    public b_2(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap<X500Principal, Set<X509Certificate>> map = new LinkedHashMap<X500Principal, Set<X509Certificate>>();
        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subject, "caCert.subjectX500Principal");
            // CAs that share a subject name go into one set in the order given; the same
            // certificate passed twice is kept once.
            Set<X509Certificate> set = map.get(subject);
            if (set == null) {
                set = new LinkedHashSet<X509Certificate>();
                map.put(subject, set);
            }
            set.add(caCert);
        }
        this.a = map;
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        X500Principal issuer = certificate.getIssuerX500Principal();
        // When no CA has that subject name, the method returns null without any signature check.
        Set<X509Certificate> set = this.a.get(issuer);
        if (set != null) {
            // first CA with the issuer's name whose key verifies the signature
            X509Certificate found = null;
            for (X509Certificate candidate : set) {
                boolean verified = false;
                try {
                    certificate.verify(candidate.getPublicKey());
                    verified = true;
                } catch (Exception unused) {
                }
                if (verified) {
                    found = candidate;
                    break;
                }
            }
            return found;
        }
        return null;
    }

    @Override
    public final boolean equals(Object object0) {
        return this == object0 || object0 instanceof b_2 &&
                Intrinsics.areEqual(((b_2) object0).a, this.a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
