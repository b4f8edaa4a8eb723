/*
 * Abstract step that turns a certificate chain and hostname into a cleaned list, or throws
 * SSLPeerUnverifiedException.
 */
package cert;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class ChainCleaner {
    public abstract List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
