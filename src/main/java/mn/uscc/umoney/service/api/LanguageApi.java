/*
 * A Retrofit call that fetches the caption properties as a raw body.
 */
package mn.uscc.umoney.service.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LanguageApi {

    @GET("/properties")
    Call<ResponseBody> getCaptions();
}
