/*
 * Retrofit calls for registration, login, logout, profile edits, password recovery and change,
 * sending a code, and account info. Most post a Credentials body and return the raw ResponseBody.
 */
package mn.uscc.umoney.service.api;

import mn.uscc.umoney.model.Credentials;
import mn.uscc.umoney.model.User;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserApi {

    @POST("/user/register")
    Call<ResponseBody> register(@Body Credentials credentials);

    /**
     * Login posts a User object as the body, not Credentials.
     */
    @POST("/user/login")
    Call<ResponseBody> authenticate(@Body User user);

    /**
     * Typed Call<Void>, so Retrofit discards any response body and only the status is seen.
     */
    @GET("/logout")
    Call<Void> logout();

    @POST("/user/modify")
    Call<ResponseBody> updateUser(@Body Credentials credentials);

    @POST("/user/forgot_password")
    Call<ResponseBody> forgotPassword(@Body Credentials credentials);

    @POST("/user/send_code")
    Call<ResponseBody> sendCode(@Body Credentials credentials);

    @POST("/check_mta_account")
    Call<ResponseBody> checkMtaAccount();

    @POST("/user/change_password")
    Call<ResponseBody> changePassword(@Body Credentials credentials);

    @POST("/user/info")
    Call<ResponseBody> userInfo();
}
