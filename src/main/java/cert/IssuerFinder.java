/*
 * Contract for locating the CA certificate that issued and signed a given certificate.
 */
package cert;

import java.security.cert.X509Certificate;

public interface IssuerFinder {
    X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
