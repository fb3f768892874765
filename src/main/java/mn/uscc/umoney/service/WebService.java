/*
 * Lazily builds one shared Retrofit instance and its OkHttpClient, taking the base URL and profile
 * from AppConfigHolder.appConfig, so changeAppConfig must run before the first getInstance call.
 * The production client gets the custom trust manager, platform hostname checks, TLS 1.2 only, no
 * redirects and long timeouts. Other profiles get a plain client that logs full bodies. Both
 * clients add the same interceptors in the same order. Once the instance exists, later changes to
 * appConfig have no effect.
 */
package mn.uscc.umoney.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebService {

    private static Retrofit instance;
    private static OkHttpClient httpClient;

    public static Retrofit getInstance() {
        if (instance == null) {
            // This Gson skips fields without @Expose, so the has-flags and typed objects of
            // BaseResponse and the expanded flag of Transaction are never filled from JSON.
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();

            // appConfig is read here, so a null appConfig throws NullPointerException on the first
            // call.
            instance = new Retrofit.Builder()
                    .baseUrl(AppConfigHolder.appConfig.getWebServiceUrl())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(getOkHttpClient())
                    .build();
        }
        return instance;
    }

    private static OkHttpClient getOkHttpClient() {
        if (httpClient == null) {
            // Any setup exception, such as a missing TLS algorithm, is rethrown unchecked, so
            // getInstance fails instead of returning a partly configured client.
            try {
                if (AppConfigHolder.appConfig.isProd()) {
                    configForProd();
                } else {
                    configForTest();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return httpClient;
    }

    private static void configForTest() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY logs the headers and full bodies of every request and response in non-production
        // profiles.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Interceptors run in the order they are added, so the logger sees each request after the
        // first two have changed it.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new WebServiceInterceptor())
                .addInterceptor(new ReceivedCookiesInterceptor())
                .addInterceptor(logging)
                .build();
    }

    private static void configForProd() throws NoSuchAlgorithmException, KeyManagementException {
        CustomX509TrustManager x509TrustManager = new CustomX509TrustManager();
        TrustManager[] trustManagers = new TrustManager[1];
        trustManagers[0] = x509TrustManager;
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // A null key manager array means the client offers no client certificate.
        sslContext.init(null, trustManagers, new SecureRandom());
        SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // session cookies and credentials must not reach the production log
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // With redirects off, a 3xx reply reaches CCallback as an unsuccessful response; connect,
        // read and write each get a 10-minute timeout.
        httpClient = new OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory, x509TrustManager)
                .hostnameVerifier(new CustomHostnameVerifier())
                .connectionSpecs(getConnectionSpecs())
                .followRedirects(false)
                .followSslRedirects(false)
                .connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .addInterceptor(new WebServiceInterceptor())
                .addInterceptor(new ReceivedCookiesInterceptor())
                .addInterceptor(logging)
                .build();
    }

    private static List<ConnectionSpec> getConnectionSpecs() {
        // Keeps the MODERN_TLS cipher suites but limits the version list to TLS 1.2, so a server
        // must support TLS 1.2 for the handshake to succeed.
        return Collections.singletonList(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .build());
    }

    /**
     * Shared header names for this package; the compile-time string constants can be used without
     * any Header or WebService instance.
     */
    class Header {

        static final String CONTENT_TYPE  = "Content-Type";
        static final String SET_COOKIE    = "Set-Cookie";
        static final String MY_TOKEN      = "MY_TOKEN";
        static final String UMONEY_LANGUAGE = "x-umoney-language";
        static final String UMONEY_TERMINAL = "x-umoney-terminal";

    }

}
