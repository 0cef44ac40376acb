package com.ralsabex.Utils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the staging address of the web service (baseUrl_staging).
 */
public class ApiClientStagging {
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApplicationConstant.INSTANCE.baseUrl_staging)
                    .addConverterFactory(GsonConverterFactory.create())
                    // replies are handled on the main thread, as the callers touch views
                    .callbackExecutor(new ApiClient.MainThreadExecutor())
                    .build();
        }
        return retrofit;
    }
}
