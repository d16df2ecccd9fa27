package app.network;

import annotations.GET;
import annotations.Streaming;
import annotations.Url;

import okhttp.ResponseBody;

import retrofit.Call;

public interface ApiService {
     /**
      * Streaming leaves the body unbuffered, so callers must read and close it.
      */
     @GET
     @Streaming
     Call<ResponseBody> fetchUrl(@Url String url);
}
