/*
 * Declares the Retrofit calls for card operations. Each call posts a Credentials body, except the
 * list call, and returns the raw ResponseBody for the caller to convert.
 */
package mn.uscc.umoney.service.api;

import mn.uscc.umoney.model.Credentials;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CardApi {

    @POST("/card/register")
    Call<ResponseBody> registerCard(@Body Credentials credentials);

    @POST("/card/delete")
    Call<ResponseBody> deleteCard(@Body Credentials credentials);

    /**
     * Posts with no request body, unlike the other card calls.
     */
    @POST("/card/list")
    Call<ResponseBody> cardList();

    @POST("/card/detail")
    Call<ResponseBody> cardDetail(@Body Credentials card);

    @POST("/card/modify")
    Call<ResponseBody> editCard(@Body Credentials credentials);

    @POST("/card/send_ebarimt")
    Call<ResponseBody> cardSendEbarimt(@Body Credentials credentials);
}
