package com.ralsabex.Utils;

import retrofit2.Retrofit;

/**
 * Retrofit for the staging address of the web service (baseUrl_staging).
 */
public class ApiClientStagging {
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = ApiClient.build(ApplicationConstant.INSTANCE.baseUrl_staging);
        }
        return retrofit;
    }
}
