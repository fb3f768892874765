/*
 * Retrofit calls for news. One posts to a URL supplied at call time; the other posts to a fixed
 * path.
 */
package mn.uscc.umoney.service.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface NewsApi {

    @POST
    Call<ResponseBody> getNews(@Url String url);

    @POST("/mobile/user_notification")
    Call<ResponseBody> getHotNews();
}
