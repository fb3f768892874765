/*
 * Checks the HTTP layer the app's Retrofit services share. The session cookie from a login reply
 * is stored in AppManager and sent back on later calls. Each request also carries language,
 * terminal and JSON content-type headers. The calls run against the server the AppTest base
 * provides, and they leave AppManager's session and language set for the steps that follow.
 */
package mn.uscc.umoney.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.model.User;
import mn.uscc.umoney.service.api.LanguageApi;
import mn.uscc.umoney.service.api.UserApi;
import mn.uscc.umoney.util.Captions;

import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;

public class InterceptorTest extends AppTest {

    @Test
    public void sessionCookieIsKeptAndSentBack() throws Exception {
        UserApi api = WebService.getInstance().create(UserApi.class);
        assertFalse(AppManager.INSTANCE.hasSession());
        User user = new User();
        user.setEmail("bat@example.com");
        user.setPassword("Passw0rd");
        Response<ResponseBody> login = api.authenticate(user).execute();
        // The token read here is the one taken from the login reply's Set-Cookie header, so that
        // header must match it with the Path attribute appended.
        String token = AppManager.INSTANCE.getSessionID();
        assertEquals("MY_TOKEN=" + token + "; Path=/", login.headers().get("Set-Cookie"));

        // a reply without the cookie leaves the session as it was
        Response<ResponseBody> info = api.userInfo().execute();
        assertEquals(200, info.code());
        // The outgoing request carries only the cookie's name and value, without the Path
        // attribute.
        assertEquals("MY_TOKEN=" + token, info.raw().request().header("Cookie"));
        assertEquals(token, AppManager.INSTANCE.getSessionID());

        AppManager.INSTANCE.clearSession();
        // With the session cleared no Cookie header is added, and the server answers 401.
        Response<ResponseBody> none = api.userInfo().execute();
        assertEquals(401, none.code());
        assertNull(none.raw().request().header("Cookie"));
    }

    @Test
    public void languageAndTerminalHeaders() throws Exception {
        AppManager.INSTANCE.setLanguage(Captions.EN);
        Response<ResponseBody> captions = WebService.getInstance().create(LanguageApi.class).getCaptions().execute();
        // With English chosen the language header reads "lang-eng".
        assertEquals("lang-eng", captions.raw().request().header("x-umoney-language"));
        assertEquals("android", captions.raw().request().header("x-umoney-terminal"));
        assertEquals("application/json", captions.raw().request().header("Content-Type"));
    }
}
