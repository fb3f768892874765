package mn.uscc.umoney.service;

import java.io.IOException;

import okhttp3.Cookie;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stores the MY_TOKEN cookie of a response as the session; the only place a session is saved.
 * A response without it leaves the session as it is.
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        for (String header : response.headers(WebService.Header.SET_COOKIE)) {
            Cookie cookie = Cookie.parse(response.request().url(), header);
            if (cookie != null && WebService.Header.MY_TOKEN.equals(cookie.name())) {
                AppManager.INSTANCE.saveSession(cookie.value());
            }
        }
        return response;
    }
}
