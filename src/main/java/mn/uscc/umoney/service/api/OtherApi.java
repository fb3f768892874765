/*
 * Retrofit calls for banners, sliders, branches, terms, help, contacts and travel info, plus an
 * upload of a crash log string. Every call returns the raw ResponseBody.
 */
package mn.uscc.umoney.service.api;

import mn.uscc.umoney.model.Credentials;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OtherApi {

    @POST("/banner")
    Call<ResponseBody> getBannerData();

    @POST("/design/get")
    Call<ResponseBody> getSliderData();

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path instead of
     * the host root.
     */
    @POST("m/branches")
    Call<ResponseBody> getAddresses();

    @POST("/m/uilchilgeenii-nukhtsul_1")
    Call<ResponseBody> getTermsOfService();

    @POST
    Call<ResponseBody> getTermsOfService(@Url String captionUrl);

    @POST("/m/help")
    Call<ResponseBody> getFAQs();

    @POST("/m/banner-contact")
    Call<ResponseBody> getCollaborations();

    @POST("/mobile/travel_info")
    Call<ResponseBody> getMoreInfo(@Body Credentials credentials);

    @POST("/mobile/app_error")
    Call<ResponseBody> sendCrashLog(@Body String log);
}
