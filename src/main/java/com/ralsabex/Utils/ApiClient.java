package com.ralsabex.Utils;

import android.os.Handler;
import android.os.Looper;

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
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApplicationConstant.INSTANCE.baseUrl + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    // replies are handled on the main thread, as the callers touch views
                    .callbackExecutor(new MainThreadExecutor())
                    .build();
        }
        return retrofit;
    }

    static class MainThreadExecutor implements java.util.concurrent.Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
