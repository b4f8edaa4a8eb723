/*
 * Indexes CA certificates by subject name and finds a certificate's issuer by matching its issuer
 * name to those subjects, then checking the signature against each candidate's public key. The map
 * is filled once in the constructor and only read afterwards. Equality and hash depend on the
 * map's contents.
 */
package cert;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import jvm.Intrinsics;

public final class IssuerCertificateIndex implements IssuerFinder {
    /**
     * Keys are the CA certificates' subject principals, not issuers. Each value is an
     * insertion-ordered set of the certificates that share that subject.
     */
    public final LinkedHashMap certsByIssuer;

    public IssuerCertificateIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap certsBySubject = new LinkedHashMap();
        for (X509Certificate x509Certificate : caCerts) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            // CAs with the same subject share one set, so an equal certificate passed twice is
            // stored once.
            Object subjectCerts = certsBySubject.get(subjectX500Principal);
            if (subjectCerts == null) {
                subjectCerts = new LinkedHashSet();
                certsBySubject.put(subjectX500Principal, subjectCerts);
            }
            ((Set) subjectCerts).add(x509Certificate);
        }
        this.certsByIssuer = certsBySubject;
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        Set<X509Certificate> set;
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        // The certificate's issuer name is looked up as a subject key, so only CAs whose subject
        // matches it are tried.
        Object subjectCerts = this.certsByIssuer.get(issuerX500Principal);
        X509Certificate result = null;
        if (subjectCerts != null && (set = (Set) subjectCerts) != null) {
            // Candidates are tried in insertion order, and any exception from verify counts as a
            // mismatch. For example, with two CAs under one subject, a certificate signed by the
            // second CA's key fails against the first and returns the second. If nothing matches,
            // the result is null.
            for (X509Certificate candidate : set) {
                boolean verified = true;
                try {
                    cert.verify(candidate.getPublicKey());
                } catch (Exception unused) {
                    verified = false;
                }
                if (verified) {
                    result = candidate;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || ((other instanceof IssuerCertificateIndex) && Intrinsics.areEqual(((IssuerCertificateIndex) other).certsByIssuer, this.certsByIssuer));
    }

    @Override
    public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
