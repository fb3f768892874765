package mn.uscc.umoney.service;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the JSON, language and terminal headers to every request, and the session cookie when
 * there is a session.
 */
public class WebServiceInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header(WebService.Header.CONTENT_TYPE, "application/json")
                .header(WebService.Header.UMONEY_LANGUAGE, AppManager.INSTANCE.getLanguage())
                .header(WebService.Header.UMONEY_TERMINAL, "android");
        if (AppManager.INSTANCE.hasSession()) {
            builder.header("Cookie", WebService.Header.MY_TOKEN + "=" + AppManager.INSTANCE.getSessionID());
        }
        return chain.proceed(builder.build());
    }
}
