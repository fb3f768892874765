/*
 * Tests how CCallback routes replies to its hooks. Built Retrofit responses are fed straight to
 * onResponse, and real calls cover a refused connection and a cancelled call. Each test compares
 * the hooks that fired, in order. Successful replies route by the shape of their payload, failed
 * ones by status and body, and finish follows each outcome shown except cancellation.
 */
package mn.uscc.umoney.service;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.model.BaseResponse;
import mn.uscc.umoney.model.Card;
import mn.uscc.umoney.model.PayloadToast;
import mn.uscc.umoney.model.ValidationErrors;
import mn.uscc.umoney.service.api.NewsApi;
import mn.uscc.umoney.service.api.OtherApi;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.Response;

public class CCallbackTest extends AppTest {

    /** Writes each hook it gets, in order. */
    static class Hooks extends CCallback<ResponseBody> {
        /**
         * Hooks are appended in the order they are called, so the assertions check order as well
         * as which hooks fired.
         */
        final List<String> got = new ArrayList<>();

        @Override protected void onFinish() { got.add("finish"); }
        @Override protected void onCancelled() { got.add("cancelled"); }
        @Override protected void onConnectionError() { got.add("connection"); }
        @Override protected void onAuthenticationRequired() { got.add("auth"); }
        @Override protected void onSuccess(BaseResponse r) { got.add("success " + r.getPayload()); }
        @Override protected void onSuccessWithToast(PayloadToast t) { got.add("toast " + t.getToast()); }
        @Override protected void onFailedWithToast(PayloadToast t) { got.add("failed " + t.getToast()); }
        @Override protected void onSuccessWithCard(Card c) { got.add("card " + c.getId() + c.getName()); }
        @Override protected void onValidationErrors(ValidationErrors v) {
            // Only the first validation error is recorded.
            got.add("errors " + v.getErrors().get(0).getName() + "=" + v.getErrors().get(0).getMessage());
        }
    }

    /**
     * Codes under 300 become Response.success, and the rest become Response.error with that code;
     * for example, 401 gives Response.error(401, body). The call argument is passed as null.
     */
    private static List<String> sort(int code, String body) {
        ResponseBody b = ResponseBody.create(MediaType.get("application/json"), body);
        Hooks hooks = new Hooks();
        hooks.onResponse(null, code < 300 ? Response.success(b) : Response.error(code, b));
        return hooks.got;
    }

    private static String envelope(String payload, int code) {
        // For example, envelope("[1]", 200) gives
        // {"payload":[1],"success":true,"msg":"x","code":200}.
        return "{\"payload\":" + payload + ",\"success\":" + (code < 300) + ",\"msg\":\"x\",\"code\":" + code + "}";
    }

    @Test
    public void successfulRepliesGoByTheirPayload() {
        // An array payload goes to onSuccess, and an object holding only a toast goes to
        // onSuccessWithToast.
        assertEquals(asList("success [1]", "finish"), sort(200, envelope("[1]", 200)));
        assertEquals(asList("toast toast.code.sent", "finish"),
                sort(200, envelope("{\"toast\":\"toast.code.sent\"}", 200)));
        // with a card the card hook alone is called, the card read from the nested object
        assertEquals(asList("card 7Bus", "finish"),
                sort(200, envelope("{\"toast\":\"t\",\"card\":{\"id\":7,\"name\":\"Bus\"}}", 200)));
        // A 200 reply that is not JSON reaches no result hook, only finish.
        assertEquals(asList("finish"), sort(200, "<html>"));
    }

    @Test
    public void failedRepliesGoByTheirMessage() {
        String error = "{\"name\":\"email\",\"message\":\"validation.required\"}";
        assertEquals(asList("errors email=validation.required", "finish"),
                sort(400, envelope("{\"errors\":[" + error + "]}", 400)));
        // When errors and a toast come together, both hooks fire, errors first, then finish.
        assertEquals(asList("errors email=validation.required", "failed validation.card.not_exist", "finish"),
                sort(400, envelope("{\"errors\":[" + error + "],\"toast\":\"validation.card.not_exist\"}", 400)));
        // A 401 leads to auth both with the full envelope and with a bare message object.
        assertEquals(asList("auth", "finish"),
                sort(401, "{\"success\":false,\"msg\":\"no.authority\",\"code\":401}"));
        assertEquals(asList("auth", "finish"), sort(401, "{\"message\":\"no.authority\"}"));
        // A 500 reply with a plain-text body reaches only finish.
        assertEquals(asList("finish"), sort(500, "Internal error"));
    }

    @Test
    public void connectionErrorAndCancelledCall() throws Exception {
        Hooks refused = new Hooks();
        // getNews takes a full address. One on a local port where nothing listens fails to
        // connect, which should give connection and then finish.
        WebService.getInstance().create(NewsApi.class).getNews(closedAddress() + "/m/news")
                .enqueue(refused);
        // The reply is delivered from another thread, so waitUntil pumps the main looper until a
        // hook has been recorded.
        waitUntil(() -> !refused.got.isEmpty());
        assertEquals(asList("connection", "finish"), refused.got);

        Hooks cancelled = new Hooks();
        Call<ResponseBody> call = WebService.getInstance().create(OtherApi.class).getBannerData();
        // The call is cancelled before it is enqueued. The expected list holds only cancelled, so
        // no finish follows a cancelled call.
        call.cancel();
        call.enqueue(cancelled);
        waitUntil(() -> !cancelled.got.isEmpty());
        assertEquals(asList("cancelled"), cancelled.got);
    }
}
