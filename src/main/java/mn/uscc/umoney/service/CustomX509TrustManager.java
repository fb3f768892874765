/*
 * Checks server certificate chains for the production HTTPS client. It rejects a null or empty
 * chain, checks the leaf certificate's validity dates, then hands the whole chain to the platform
 * trust manager. That platform manager is looked up afresh on every check. No accepted issuers are
 * advertised.
 */
package mn.uscc.umoney.service;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class CustomX509TrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null || chain.length < 1) {
            throw new CertificateException("Certificate not valid or trusted.");
        }
        // Throws CertificateExpiredException or CertificateNotYetValidException when the first
        // certificate is outside its dates, before the full chain check runs.
        chain[0].checkValidity();
        systemTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    // Platform trust manager that validates the chain against the system CA store
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default CA store.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is returned; if none exists, the final throw
            // rejects the chain.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapping keeps CertificateException as the only checked exception, matching the
            // signature of checkServerTrusted.
            throw new CertificateException(e);
        }
        throw new CertificateException("Certificate not valid or trusted.");
    }

}
