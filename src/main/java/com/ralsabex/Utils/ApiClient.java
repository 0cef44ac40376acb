package com.ralsabex.Utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the web service. EndPointInterface's paths start with "/", so they are resolved
 * against the root of baseUrl.
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = build(ApplicationConstant.INSTANCE.baseUrl + "/");
        }
        return retrofit;
    }

    /** Retrofit with the Gson converter on the given address, also used by ApiClientStagging. */
    static Retrofit build(String baseUrl) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // replies are handled on the main thread, as the callers touch views
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainThread.post(command);
                    }
                })
                .build();
    }
}
