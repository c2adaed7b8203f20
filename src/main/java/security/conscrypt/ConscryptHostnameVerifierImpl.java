/*
 * Adapts the platform's default HTTPS hostname verifier to Conscrypt's verifier interface. Both
 * overloads delegate to it, so the result depends only on the host and the session.
 */
package security.conscrypt;

import java.security.cert.X509Certificate;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptHostnameVerifierImpl implements ConscryptHostnameVerifier {
    /**
     * Shared instance, which works because the class has no instance fields.
     */
    public static final ConscryptHostnameVerifierImpl INSTANCE = new ConscryptHostnameVerifierImpl();
    
    public boolean verify(
        String host,
        SSLSession session
    ) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
    
    @Override
    public boolean verify(X509Certificate[] certificates, String host, SSLSession session) {
        // The certificates argument is not passed on; only host and session reach the default
        // verifier.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
}
