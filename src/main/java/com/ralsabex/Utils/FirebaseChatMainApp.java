/*
 * Keeps one process-wide static flag, starting false, that other code sets and reads to know
 * whether a chat screen is showing.
 */
package com.ralsabex.Utils;

import android.app.Application;

public class FirebaseChatMainApp extends Application {

    private static boolean sIsChatActivityOpen = false;

    public static boolean isChatActivityOpen() {
        return sIsChatActivityOpen;
    }

    public static void setChatActivityOpen(boolean isChatActivityOpen) {
        FirebaseChatMainApp.sIsChatActivityOpen = isChatActivityOpen;
    }



    @Override
    public void onCreate() {
        super.onCreate();

    }

}
