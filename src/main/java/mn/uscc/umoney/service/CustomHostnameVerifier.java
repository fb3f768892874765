/*
 * Passes each hostname check to the platform's default verifier and adds no rules of its own;
 * WebService installs it only for the production client.
 */
package mn.uscc.umoney.service;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Not used in development environment
 */
class CustomHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
