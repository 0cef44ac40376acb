package com.ralsabex.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ralsabex.R;

/**
 * Checks the app's version against the lowest version that the app's settings require
 * (R.integer.required_version_code) and calls back with the store address when the app is older,
 * or with "" when it is current.
 */
public class ForceUpdateChecker {

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);
    }

    private final Context context;
    private OnUpdateNeededListener onUpdateNeededListener;

    private ForceUpdateChecker(Context context) {
        this.context = context;
    }

    public static ForceUpdateChecker with(Context context) {
        return new ForceUpdateChecker(context);
    }

    public ForceUpdateChecker onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
        this.onUpdateNeededListener = onUpdateNeededListener;
        return this;
    }

    public void check() {
        if (onUpdateNeededListener == null) {
            return;
        }
        int required = context.getResources().getInteger(R.integer.required_version_code);
        onUpdateNeededListener.onUpdateNeeded(appVersionCode() < required ? context.getString(R.string.store_url) : "");
    }

    private int appVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
