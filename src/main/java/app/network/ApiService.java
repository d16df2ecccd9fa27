/*
 * Retrofit GET to a URL given per call, with the body streamed rather than buffered.
 */
package app.network;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface ApiService {
     @GET
     @Streaming
     Call<ResponseBody> fetchUrl(@Url String url);
}
