/*
 * Decides when to ask for a rating from three stored values: the time of the first launch, a
 * launch count and an opt-out flag. init and setCallback set static state that onCreate and the
 * dialog read, so each must run before the onCreate call it should affect.
 */
package com.ralsabex.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.ralsabex.R;

/**
 * The "rate this app" prompt. onCreate counts the launches and keeps the time of the first one in
 * preferences; once the configured days and launches have both passed, it shows the rate dialog,
 * whose answers reach the Callback. Yes opens the store page and No stops the prompt for good;
 * Cancel starts the count again.
 */
public class RateThisApp {
    private static final String PREFS = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "install_date";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_OPT_OUT = "opt_out";
    /**
     * This is a long, so criteriaInstallDays * DAY_MILLIS is computed in long arithmetic; 7 days
     * gives 604,800,000 milliseconds.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static Config config = new Config(7, 10);
    private static Callback callback;

    public static class Config {
        private final int criteriaInstallDays;
        private final int criteriaLaunchTimes;

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            this.criteriaInstallDays = criteriaInstallDays;
            this.criteriaLaunchTimes = criteriaLaunchTimes;
        }
    }

    public interface Callback {
        void onYesClicked();

        void onNoClicked();

        void onCancelClicked();
    }

    public static void init(Config config) {
        RateThisApp.config = config;
    }

    public static void setCallback(Callback callback) {
        RateThisApp.callback = callback;
    }

    public static void onCreate(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // A stored 0 means no launch has been recorded yet, so only the first call stores the time
        // and later calls keep it.
        if (pref.getLong(KEY_INSTALL_DATE, 0) == 0) {
            pref.edit().putLong(KEY_INSTALL_DATE, now).apply();
        }
        // Launches are counted on every call, even after opting out, because the opt-out check
        // only comes next.
        int launchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0) + 1;
        pref.edit().putInt(KEY_LAUNCH_TIMES, launchTimes).apply();
        if (pref.getBoolean(KEY_OPT_OUT, false)) {
            return;
        }
        // apply() updates the in-memory preferences at once, so on a first launch this reads back
        // the time stored just above.
        long installDate = pref.getLong(KEY_INSTALL_DATE, now);
        // With the defaults, the tenth launch eight days after the first passes both tests, while
        // the twelfth launch on day three does not. Until a button is pressed, the dialog comes
        // back on every launch, because both values keep passing.
        if (launchTimes >= config.criteriaLaunchTimes && now - installDate >= config.criteriaInstallDays * DAY_MILLIS) {
            showRateDialog(context, pref);
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences pref) {
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, would you mind taking a moment to rate it? Thanks for your support!")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saving the opt-out means a user who chose to rate is not asked again.
                        pref.edit().putBoolean(KEY_OPT_OUT, true).apply();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(context.getString(R.string.store_url))));
                        if (callback != null) {
                            callback.onYesClicked();
                        }
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pref.edit().putBoolean(KEY_OPT_OUT, true).apply();
                        if (callback != null) {
                            callback.onNoClicked();
                        }
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resetting both values restarts the wait: the next onCreate counts launch
                        // 1 from this moment, so with the defaults another ten launches over seven
                        // more days are needed.
                        pref.edit().putLong(KEY_INSTALL_DATE, System.currentTimeMillis()).putInt(KEY_LAUNCH_TIMES, 0).apply();
                        if (callback != null) {
                            callback.onCancelClicked();
                        }
                    }
                })
                .show();
    }
}
