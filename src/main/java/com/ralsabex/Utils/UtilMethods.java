/*
 * Wraps the app's server calls, dialogs, date formatting, push sending and ad display behind the
 * single enum constant INSTANCE. Most network methods build an EndPointInterface from ApiClient,
 * enqueue the call and dismiss the given CustomLoader in both callbacks. They then either store
 * the reply as JSON in the "Login" SharedPreferences file or pass it to a static update method on
 * a screen class. The "loginDetail" entry, written by the login and registration paths, is the
 * state most methods share: they parse it with Gson and read the first data row's ID, name or
 * state before calling the server. After a successful login, Validateotp, OtpUserregistration and
 * User_login_by_deviceId2 chain UpdateUserOnFirebase, getAOIID, Select_Quiz_master and
 * select_category, and getAOIID opens MainActivity once the interest list arrives.
 */
package com.ralsabex.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Activity.ExpertAll;
import com.ralsabex.Activity.ExpertPosr;
import com.ralsabex.Activity.ExpertProfile;
import com.ralsabex.Activity.MyProfile;
import com.ralsabex.Activity.Quiz;
import com.ralsabex.Activity.SignupFr;
import com.ralsabex.Activity.ViewAward;
import com.ralsabex.Activity.ViewExpertProfile;
import com.ralsabex.Activity.ViewPost;
import com.ralsabex.Activity.ViewPress;
import com.ralsabex.Activity.ViewQuestion;
import com.ralsabex.Adapter.ListAdapter;
import com.ralsabex.Adapter.catAdapter;
import com.ralsabex.Chat.ChatRoomfr;
import com.ralsabex.Fragment.ArticleWeb;
import com.ralsabex.Fragment.ArticleFullView;
import com.ralsabex.Fragment.CatDetailFragment;
import com.ralsabex.Fragment.CatDetailFragmentnews;
import com.ralsabex.Fragment.CommunityFragment;
import com.ralsabex.Fragment.HomeFragment;
import com.ralsabex.Fragment.HomeFullFragment;
import com.ralsabex.Fragment.My_AllPOst;
import com.ralsabex.Fragment.My_AllQuestion;
import com.ralsabex.Fragment.RewardFragment;
import com.ralsabex.Fragment.TestimonialFragment;
import com.ralsabex.Fragment.ViewAllPOst;
import com.ralsabex.Fragment.ViewAllQuestion;
import com.ralsabex.Fragment.ViewAllTransaction;
import com.ralsabex.MainActivity;
import com.ralsabex.R;
import com.ralsabex.main.LikedArticleFragment;
import com.ralsabex.main.LikedVedioFragment;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Enum constants cannot be created anywhere else, so each call site works on INSTANCE and sees the
 * same values in the fields below.
 */
public enum UtilMethods {
    INSTANCE;


    /**
     * Returned by getIMEI when none of the three phone permissions it checks has been granted.
     */
    String noPhoneNumber = "";
    /**
     * Set by User_registration, Coust_registration and Coust_Expert each time they run. Their
     * callbacks read this field rather than a local variable, so they dismiss whichever loader was
     * stored last.
     */
    CustomLoader loader;
    SharedPreferences pref;
    /**
     * Assigned by Coust_registration and Coust_Expert when they write profile results into the
     * "Login" preferences.
     */
    SharedPreferences.Editor editor;
    EditText edMobileOtp;
    /**
     * Set to false when RewardedVedio starts and to true when the video completes. The close
     * listener reads it to decide whether to show the video again. It is one shared flag, so a new
     * RewardedVedio call resets it for any ad that is already showing.
     */
    boolean isCompleted = false;

    /**
     * Sends the number and OTP to validateotp and branches on the status code. "3" opens
     * RegisterActivity with the number. Any other code is handled as a login: the body is cached,
     * the user's notification topic is subscribed, the user is mirrored to Firebase, and the
     * follow-up fetches start and end in MainActivity.
     */
    public void Validateotp(final Activity context, String otp, final String mobilenumber, final CustomLoader loader) {
        Log.e("Validateotp", "startelist : " + mobilenumber);
        try {

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.validateotp(mobilenumber, otp);
            // On Android, Retrofit delivers onResponse and onFailure on the main thread, so these
            // callbacks can use the loader, dialogs and startActivity directly; the same holds for
            // every enqueue in this class.
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    // Gson serialises a null body as the text "null", so this log line works even
                    // when the server sent no usable body.
                    Log.e("Validateotpres", "is : " + new Gson().toJson(response.body()).toString());
                    try {
                        // The loader is closed before the body is inspected, so it goes away
                        // whichever branch follows. The try keeps a failed dismiss from stopping
                        // the handling below.
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // body() is null for non-2xx HTTP replies; in that case nothing happens
                        // beyond closing the loader.
                        if (response != null) {
                            if (response.body() != null) {
                                // Status "3" is the only code that leads to registration; every
                                // other code goes into the login branch. If that body has no data
                                // row, get(0) throws and the catch below only logs the message.
                                if (response.body().getStatusCode().equalsIgnoreCase("3")) {

                                    // RegisterActivity gets the number as the "mobilenumber"
                                    // extra; the current activity is not finished and stays
                                    // underneath.
                                    Intent intent = new Intent(context, RegisterActivity.class);

                                    intent.putExtra("mobilenumber", "" + mobilenumber);
                                    context.startActivity(intent);
                                } else {
                                    SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    // The topic name is the server user ID plus a suffix, e.g. ID
                                    // 42 subscribes to "42_generalNotification".
                                    FirebaseMessaging.getInstance().subscribeToTopic(response.body().getData().get(0).getID() + "_generalNotification");
                                    // The whole body is cached as JSON under "loginDetail". Later
                                    // methods parse this entry and read getData().get(0) for the
                                    // user ID, name and state, so it must be written before
                                    // getAOIID runs on the next lines.
                                    editor.putString("loginDetail", new Gson().toJson(response.body()).toString()).apply();
                                    // In this path the mobile number is stored as the Firebase UID
                                    // and is also the key used for the chat entries in
                                    // UpdateUserOnFirebase.
                                    editor.putString("FirebaseUID", mobilenumber).apply();

                                    // UpdateUserOnFirebase waits for an instance-ID token on its
                                    // own, so the fetches below start without waiting for the
                                    // Firebase writes.
                                    UpdateUserOnFirebase(context, "" + response.body().getData().get(0).getID(), mobilenumber, "VleUser", response.body().getData().get(0));
                                    // getAOIID reads the "loginDetail" entry written just above
                                    // and, on a non-null body, opens MainActivity and finishes
                                    // this activity.
                                    INSTANCE.getAOIID(context, loader);
                                    // Quiz masters and categories are fetched with no loader; both
                                    // replies are only cached in preferences for later screens.
                                    INSTANCE.Select_Quiz_master(context, null);
                                    INSTANCE.select_category(context, null);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("signupexception", e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    // On a network failure only the loader is closed; no message is shown to the
                    // user.
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Requests an OTP for the number. On status "1" it opens MobileActivityApiOtpverify with the
     * returned OTP and the number; other statuses and failures only close the loader.
     */
    public void Generateotp(final Activity context, final String mobilenumber, final CustomLoader loader) {
        Log.e("getlike", "startelist : " + mobilenumber);
        try {

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<SecureLoginResponse> call = endPointInterface.generateotp(mobilenumber);
            call.enqueue(new Callback<SecureLoginResponse>() {
                @Override
                public void onResponse(Call<SecureLoginResponse> call, final Response<SecureLoginResponse> response) {
                    // The body carries the OTP, so only the status is logged.
                    Log.e("getlikeres", "is : " + (response.body() != null ? response.body().getStatusCode() : null));
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (response != null) {
                            if (response.body() != null) {
                                // Only status "1" navigates. Any other status, a null body or a
                                // missing data row leaves the user on the current screen with the
                                // loader closed.
                                if (response.body().getStatusCode().equalsIgnoreCase("1")) {


                                    Intent intent = new Intent(context, MobileActivityApiOtpverify.class);

                                    // The OTP from the first data row travels as the "Otp" extra
                                    // together with "mobilenumber", so the verify screen gets both
                                    // from a single intent.
                                    intent.putExtra("Otp", "" + response.body().getData().get(0).getOtp());
                                    intent.putExtra("mobilenumber", "" + mobilenumber);
                                    context.startActivity(intent);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("signupexception", e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<SecureLoginResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Registers a user from the OTP flow with name, number, email, state and city. On status "1"
     * it follows the same login sequence as Validateotp, using the caller's firebase_uid as the
     * chat UID. Any other status shows the server message in an OK dialog.
     */
    public void OtpUserregistration(final Activity context, String name, String mobileNumber, String email, String state, String city, final String firebase_uid, final CustomLoader loader) {
        Log.e("Userregi", "startelist : " + mobileNumber + "  vv   " + name + "  vv   " + mobileNumber + "  vv   " + email + "  vv   " + state + "  vv   " + city);
        try {

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.OtpUserregistration(name, mobileNumber, email, state, city);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("Userregires", "Category : " + new Gson().toJson(response.body()).toString());

                    try {
                        if (response.body() != null) {
                            // equals is case-sensitive here, unlike the equalsIgnoreCase checks in
                            // the OTP methods. A null status code throws, and the catch below
                            // swallows it without showing anything.
                            if (response.body().getStatusCode().equals("1")) {
                                SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
                                FirebaseMessaging.getInstance().subscribeToTopic(response.body().getData().get(0).getID() + "_generalNotification");
                                editor.putString("loginDetail", new Gson().toJson(response.body()).toString()).apply();
                                // Here the stored FirebaseUID is the caller's firebase_uid, not
                                // the phone number that Validateotp stores.
                                editor.putString("FirebaseUID", firebase_uid).apply();

                                UpdateUserOnFirebase(context, "" + response.body().getData().get(0).getID(), firebase_uid, "VleUser", response.body().getData().get(0));
                                INSTANCE.getAOIID(context, loader);
                                INSTANCE.Select_Quiz_master(context, null);
                                INSTANCE.select_category(context, null);

                            } else {
                                // context has the static type Activity, so Java picks the Error
                                // overload that adds an OK button.
                                INSTANCE.Error(context, response.body().getMessage());
                            }
                        }
                    } catch (Exception e) {

                    }


                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // onFailure only logs the throwable's message; the user just sees the loader
                    // close.
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Formats the current device date as a two-digit day, two-digit month and four-digit year
     * joined by hyphens. milltoDateTime compares its own output with this string.
     */
    public String getTodayDate() {

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        return sdf.format(Calendar.getInstance().getTime());
    }

    /**
     * Turns an epoch-millisecond string into display text: the time alone if it falls on today's
     * device date, otherwise the date and time. A null input returns "", and a non-numeric input
     * throws NumberFormatException to the caller.
     */
    public String milltoDateTime(String s) {

        String finalDate = "";
        // Only a non-null string is parsed; a null one skips straight to the return of the initial
        // value.
        if (s != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(s));
            String pickedDate = sdf.format(calendar.getTime());
            // The same-day test compares formatted day strings, not time spans, so any moment
            // after local midnight counts as today and one just before it does not.
            if (pickedDate.equals(getTodayDate())) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm a");
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(Long.parseLong(s));
                finalDate = dateFormat.format(calendar.getTime());
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm a");
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(Long.parseLong(s));
                finalDate = dateFormat.format(calendar.getTime());
            }
        }

        return finalDate;
    }

    /**
     * Sends FCM pushes through FcmNotificationBuilder with the same title, message, sender token,
     * user type and profile picture. A receiver string with commas is split and each piece gets
     * its own send; a string without commas is sent as one token.
     */
    public void sendNotificationToUser(String receivertoken, String Usertype, String Profilepic, String senderToken, String message, String name) {
        try {
            // A null receivertoken throws at contains, and the catch only prints the stack trace,
            // so no push is sent.
            if (receivertoken.contains(",")) {
                String[] lst = receivertoken.split(",");
                // Each split piece starts a fresh initialize() chain, so no builder state carries
                // over from one receiver to the next.
                for (int i = 0; i < lst.length; i++) {
                    FcmNotificationBuilder.initialize()
                            .title(name)
                            .message(message)
                            .username(name)
                            .firebaseToken(senderToken)
                            .usertype(Usertype)
                            .profilepic(Profilepic)
                            .toFirebase(lst[i])
                            .receiversound("default")
                            .send();
                }
            } else {
                FcmNotificationBuilder.initialize()
                        .title(name)
                        .message(message)
                        .username(name)
                        .firebaseToken(senderToken)
                        .usertype(Usertype)
                        .profilepic(Profilepic)
                        .toFirebase(receivertoken)
                        .receiversound("default")
                        .send();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns TelephonyManager's line-1 number, or noPhoneNumber when none of READ_SMS,
     * READ_PHONE_NUMBERS and READ_PHONE_STATE is granted. getLine1Number itself may return null
     * when the SIM does not expose a number.
     */
    public String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // All three checks must fail to return early. For example, with only READ_PHONE_STATE
        // granted, the method still goes on to getLine1Number.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return noPhoneNumber;
        }
        return tm.getLine1Number();
    }

    /**
     * Builds a send link with the contact and the URL-encoded message, pins the intent to the
     * com.whatsapp package, and starts it only when an activity resolves it. Otherwise, and on any
     * exception, a "No WhatsApp" toast is shown.
     */
    public void openWhatsApp(Context context, String contact, String msg) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent i = new Intent(Intent.ACTION_VIEW);

            // URLEncoder turns spaces into '+', e.g. "hi there" becomes "hi+there". The contact is
            // added without encoding, so it must already be in the form the link expects.
            String url = "https://api.whatsapp.com/send?phone=" + contact + "&text=" + URLEncoder.encode(msg, "UTF-8");
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            // Checking resolveActivity first keeps startActivity from throwing
            // ActivityNotFoundException when no app handles the intent.
            if (i.resolveActivity(packageManager) != null) {
                context.startActivity(i);
            } else {
                Toast.makeText(context, "No WhatsApp", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("ERROR WHATSAPP", e.toString());
            // The catch handles encoding errors and a failed startActivity the same way as a
            // missing app: a log line and the same toast.
            Toast.makeText(context, "No WhatsApp", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True when there is an active network and it is connected or still connecting, so a network
     * that is only connecting already counts as available.
     */
    public boolean isNetworkAvialable(Context ctx) {
        ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Year-first timestamp with 24-hour time. The pattern has two spaces between date and time and
     * a trailing space, and both appear in the returned string.
     */
    public String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss ").format(new Date());
    }

    /**
     * Fetches login types and caches the body JSON under "LoginTypeResponse" in the "Login" file;
     * nothing else uses the reply here.
     */
    public void LoginType(final Context context, final CustomLoader loader) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.LoginType();
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    Log.e("Response", "Category : " + new Gson().toJson(response.body()).toString());

                    try {
                        if (response.body() != null) {
                            // Written only for a non-null body, so a failed request leaves the
                            // previously cached value in place.
                            editor.putString("LoginTypeResponse", new Gson().toJson(response.body()).toString()).apply();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches user types and caches the body JSON under "UserType". Like LoginType, it keeps the
     * old cache when the body is null.
     */
    public void UserType(final Context context, final CustomLoader loader) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.UserType();
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("Response", "Category : " + new Gson().toJson(response.body()).toString());

                    try {
                        if (response.body() != null) {
                            // The editor was created before the request, so the reply is written
                            // into the same "Login" file that the caller's context opened.
                            editor.putString("UserType", new Gson().toJson(response.body()).toString()).apply();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches press items, gives the data list to ViewPress.update and then caches the body under
     * "PressTypeResponse".
     */
    public void Press(final Activity context, final CustomLoader loader) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<PressTypeResponse> call = endPointInterface.Press();
            call.enqueue(new Callback<PressTypeResponse>() {
                @Override
                public void onResponse(Call<PressTypeResponse> call, final Response<PressTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("Response", "PressTypeResponse : " + new Gson().toJson(response.body()).toString());

                    try {
                        if (response.body() != null) {
                            // The screen is updated before the cache write, so if ViewPress.update
                            // throws, the catch skips the write below.
                            ViewPress.update(context, response.body().getData());
                            editor.putString("PressTypeResponse", new Gson().toJson(response.body()).toString()).apply();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<PressTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Fetches awards, caches the body under "awardTypeResponse" and then gives the data list to
     * ViewAward.update.
     */
    public void award(final Activity context, final CustomLoader loader) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<PressTypeResponse> call = endPointInterface.award();
            call.enqueue(new Callback<PressTypeResponse>() {
                @Override
                public void onResponse(Call<PressTypeResponse> call, final Response<PressTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("Response", "award : " + new Gson().toJson(response.body()).toString());

                    try {
                        if (response.body() != null) {
                            // Here the cache is written before the screen update, the reverse of
                            // Press, so it is saved even if ViewAward.update throws.
                            editor.putString("awardTypeResponse", new Gson().toJson(response.body()).toString()).apply();
                            ViewAward.update(context, response.body().getData());
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<PressTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the cities of a state and spreads the result to the "selectcity" preference,
     * SignupFr's city adapter and the GlobalBus. stateid is parsed to int and sent back as text,
     * so "07" goes out as "7".
     */
    public void selectcity(final Activity context, String stateid, final CustomLoader loader) {
        try {
            // loader must be non-null, since show() is called on it before anything else; a null
            // loader throws and the outer catch ends the call with no request.
            loader.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            // A non-numeric stateid throws NumberFormatException here, after the loader was shown.
            // The outer catch then prints the trace and the loader stays visible.
            int stateID = Integer.parseInt(stateid);
            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.selectcity("" + stateID);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("Response", "Category : " + new Gson().toJson(response.body()).toString());

                    try {
                        if (response.body() != null) {

                            try {
                                if (loader != null && loader.isShowing()) {
                                    loader.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The list is cached first, so it is in place before the adapter and
                            // the bus subscribers below are told.
                            editor.putString("selectcity", new Gson().toJson(response.body()).toString()).apply();
                            // apply() updates the in-memory preferences at once, so any read of
                            // "selectcity" made during setCityAdapter sees the new list.
                            SignupFr.setCityAdapter(context);
                            Log.e("uUserregiresResponse", "Categorybbbb : " + new Gson().toJson(response.body()).toString());
                            // The message carries the "selectcity" tag with the same JSON, so only
                            // subscribers registered on GlobalBus at this moment receive it.
                            FragmentActivityMessage fragmentActivityMessage = new FragmentActivityMessage("selectcity", "" + new Gson().toJson(response.body()).toString());
                            GlobalBus.getBus().post(fragmentActivityMessage);

                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the given string under ApplicationConstant's state key in its own preference file,
     * using commit() so the write finishes before the method returns. selectstate passes the whole
     * state-list JSON here, not a single ID.
     */
    public void setstate(Context context, String stateID) {
        SharedPreferences sp = context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(ApplicationConstant.INSTANCE.state, stateID);
        editor.commit();
    }

    /**
     * Loads testimonials and passes the body JSON straight to TestimonialFragment.setQuesAdapter
     * without caching it. loader must be non-null, since show() is called first.
     */
    public void select_Testimonial(final Activity context, final CustomLoader loader) {
        try {
            loader.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.select_Testimonial();
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("Response", "Category : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            TestimonialFragment.setQuesAdapter(new Gson().toJson(response.body()).toString(), context);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs in with an email or user name. On status "1" it caches the body under "loginDetail",
     * stores firebase_uid, subscribes the ID's notification topic and mirrors the user to
     * Firebase. Unlike User_login_by_deviceId2, it neither opens signup on other statuses nor
     * starts getAOIID, so the caller decides what comes next.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void User_login_by_deviceId(final Activity context, String emailIDUserName, final String firebase_uid, final CustomLoader loader) {
        try {
            loader.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.User_login_by_deviceId(emailIDUserName);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("loginDetail", "Category : " + new Gson().toJson(response.body()).toString());

                    try {
                        if (response.body() != null) {
                            // Only status "1" changes anything; other statuses leave the cache
                            // untouched and show nothing to the user.
                            if (response.body().getStatusCode().equals("1")) {
                                FirebaseMessaging.getInstance().subscribeToTopic(response.body().getData().get(0).getID() + "_generalNotification");
                                editor.putString("loginDetail", new Gson().toJson(response.body()).toString()).apply();
                                editor.putString("FirebaseUID", firebase_uid).apply();
                                UpdateUserOnFirebase(context, "" + response.body().getData().get(0).getID(), firebase_uid, "VleUser", response.body().getData().get(0));

                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs in by email for a user who already has a name. Status "1" runs the full login sequence
     * and also stores the chat room key under "Room". Any other status opens SignupFr filled in
     * with the email and name, with "register" set to "1" and "flag" set to "0".
     */
    public void User_login_by_deviceId2(final Activity context, final String username, final String emailID, final String firebase_uid, final CustomLoader loader) {
        Log.e("Messageadadedittext", "edittext :  " + emailID + "  ,,    name_Google    " + username);

        try {
            try {
                // show() has its own try, so a loader that cannot be shown, or is null, does not
                // stop the request from going out.
                loader.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.User_login_by_deviceId(emailID);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {

                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("MessageadadResponse", "Category : " + new Gson().toJson(response.body()).toString());

                    try {
                        if (response.body() != null) {

                            if (response.body().getStatusCode().equals("1")) {
                                editor.putString("loginDetail", new Gson().toJson(response.body()).toString()).apply();

                                editor.putString("FirebaseUID", firebase_uid).apply();
                                // The room key is the fixed ID string, an underscore and the UID.
                                // UpdateUserOnFirebase and RewardedVedio build the same key, so
                                // all three must stay in step.
                                editor.putString("Room", "By2QC3628GOz5qjte6QegfmZHzj1_" + firebase_uid).apply();
                                FirebaseMessaging.getInstance().subscribeToTopic(response.body().getData().get(0).getID() + "_generalNotification");
                                UpdateUserOnFirebase(context, "" + response.body().getData().get(0).getID(), firebase_uid, "VleUser", response.body().getData().get(0));
                                INSTANCE.getAOIID(context, loader);
                                INSTANCE.Select_Quiz_master(context, null);
                                INSTANCE.select_category(context, null);
                            } else {
                                // The current activity stays open under SignupFr; the name appears
                                // under both "USername" and "name" with the same value.
                                Intent intent = new Intent(context, SignupFr.class);
                                intent.putExtra("email", "" + emailID);
                                intent.putExtra("USername", "" + username);
                                intent.putExtra("register", "1");
                                intent.putExtra("flag", "0");
                                intent.putExtra("name", "" + username);
                                context.startActivity(intent);
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the user's chat data to the Firebase Realtime Database once an instance-ID token is
     * available. It stores the profile under Users, indexes the room in UserRoom for both sides,
     * creates the Room entry, and pushes a welcome message into Message under the room key. It is
     * static, but the instance methods here call it without a prefix.
     */
    public static void UpdateUserOnFirebase(final Activity context, final String ServerUserID, final String Uid, final String UserType, final LoginDATA loginDATA) {

        try {
            // The listener is tied to the activity, so it is removed when the activity stops. If
            // the token arrives after that, or never arrives, nothing below is written.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(context, new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    // The token defaults to an empty string, so setFirebaseTokens always gets a
                    // non-null value.
                    String newToken = "";
                    if (instanceIdResult.getToken() != null)
                        newToken = instanceIdResult.getToken();


                    String ID = Uid;
                    DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference();
                    User user = new User();
                    user.setFirstName(loginDATA.getName());
                    user.setLastName(loginDATA.getUserName());
                    user.setEmailID(loginDATA.getEmailID());
                    // The picture name comes from the server ID, e.g. ID "42" gives "42.jpg".
                    user.setProfilePicUrl(ServerUserID + ".jpg");
                    user.setFirebaseTokens(newToken);
                    user.setServerUserID(ServerUserID);
                    user.setUserDeviceType("Android");
                    user.setUid(ID);
                    user.setUserType(UserType);

                    // setValue replaces the whole Users/<Uid> node, so any fields that other code
                    // wrote there are overwritten on each login.
                    mDatabase.child("Users").child(ID).setValue(user);


                    // The same room key is stored under the user in UserRoom, and the key and
                    // value are the same string.
                    mDatabase.child("UserRoom").child(ID).child("By2QC3628GOz5qjte6QegfmZHzj1_" + ID).setValue("By2QC3628GOz5qjte6QegfmZHzj1_" + ID);

                    // The fixed ID string gets its own UserRoom entry for this room, so the room
                    // is listed on both sides.
                    mDatabase.child("UserRoom").child("By2QC3628GOz5qjte6QegfmZHzj1").child("By2QC3628GOz5qjte6QegfmZHzj1_" + ID).setValue("By2QC3628GOz5qjte6QegfmZHzj1_" + ID);
                    UserChatRoom room = new UserChatRoom();
                    room.setRecieverUserID("By2QC3628GOz5qjte6QegfmZHzj1");
                    room.setSenderUserID(ID);
                    room.setRoomAdmin(ID);
                    room.setSenderReadCount(0);
                    // +1 stores 1: the peer starts with one unread item and the sender with none,
                    // and one message is pushed below.
                    room.setToReadCount(+1);
                    room.setLastMessage("Welcome to Vle Society");
                    room.setToID("By2QC3628GOz5qjte6QegfmZHzj1");

                    room.setSenderisInChatRoom("true");
                    room.setRecieverisInChatRoom("false");
                    room.setRecieverFirstName("Asha Verma");
                    room.setRecieverlastName("Asha Verma");
                    room.setReciverUserType("VLE SOCIETY TEAM");
                    room.setRecieverProfilePicUrl("69" + ".jpg");

                    room.setSenderFirstName(loginDATA.getName());
                    room.setSenderlastName(loginDATA.getUserName());
                    room.setSenderUserType("Vle User");
                    room.setSenderProfilePicUrl("");

                    // The timestamp is epoch milliseconds as text, the same form that
                    // milltoDateTime parses.
                    room.setTimeStamp(System.currentTimeMillis() + "");
                    // setValue on Room replaces the whole entry, so each login resets its counts,
                    // names and last message to these values.
                    mDatabase.child("Room").child("By2QC3628GOz5qjte6QegfmZHzj1_" + ID).setValue(room);
                    Message message = new Message();
                    message.setSenderUserID("By2QC3628GOz5qjte6QegfmZHzj1");
                    message.setRecieverUserID(ID);
                    // The welcome message is stored as type "link", with the fixed ID as sender
                    // and the user as receiver.
                    message.setType("link");
                    message.setMessage("\nWelcome to VLE SOCIETY!\n" +
                            "\n" +
                            "We look forward to working with you.\n" +
                            "\n" +
                            "Kindly wait while we connect you to VLE society team.\n" +
                            "\n" +
                            "Here is some useful link for you.\n" +
                            "\n" +
                            "\uD83D\uDC49 https://short.example/app\n" +
                            "\n" +
                            "\uD83D\uDC49 http://portal.example/portal\n" +
                            "\n" +
                            "\uD83D\uDC49 social.example/help\n" +
                            "\n" +
                            "\uD83D\uDC49 social.example/news\n" +
                            "\n" +
                            "\uD83D\uDC49 http://portal.example/whatsapp\n" +
                            "\n" +
                            "If you have placed any order then kindly drop a email at support@mail.example\n" +
                            "\n" +
                            "Up ration card Application \uD83D\uDC49 9000000000 (whatsapp)\n" +
                            "\n");


                    // The read and showing flags are stored as the strings "false" and "true", not
                    // booleans, so readers must compare text.
                    message.setIsRead("false");
                    message.setTimeStamp(System.currentTimeMillis() + "");
                    message.setIsShowing("true");
                    // push() creates a new child key on each call, so every run adds another
                    // welcome message to the room instead of replacing the last one.
                    mDatabase.child("Message").child("By2QC3628GOz5qjte6QegfmZHzj1_" + ID).push().setValue(message);


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a like flag for a video as the cached user. On status "1" it shows a snackbar on the
     * given layout, with like 1 reading as liked and any other value as removed. Other statuses
     * show the server message.
     */
    public void Add_Video_Like(Activity context, int videoID, final int like, final CustomLoader loader, final RelativeLayout layout) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            // Gson returns null for an empty string, so before any login has been cached, response
            // is null and getData() throws. The outer catch swallows that and no request is made.
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());
            // The login cache keeps IDs as strings, so the ID is parsed here; a non-numeric ID
            // throws before the request.
            int uSerID = Integer.parseInt(response.getData().get(0).getID());
            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.Add_Video_Like(uSerID, videoID, like);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("Response", "Category : " + new Gson().toJson(response.body()).toString());

                    try {
                        if (response.body() != null) {
                            if (response.body().getStatusCode().equals("1")) {

                                Snackbar snackbar ;
                                // Only 1 counts as a like; 0 or any other value gets the removal
                                // text.
                                if(like==1){
                                    snackbar = Snackbar.make(layout, "You have liked the vedio", Snackbar.LENGTH_LONG);
                                }else{
                                    snackbar = Snackbar.make(layout, "Removed vedio", Snackbar.LENGTH_LONG);
                                }
                                snackbar.show();

                            } else {
                                // context is an Activity, so this dialog has an OK button.
                                INSTANCE.Error(context, response.body().getMessage());
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends an article like as the cached user. The reply only closes the loader, because both
     * status branches are empty.
     */
    public void Add_Article_Like(Activity context, int articleID, final int like, final CustomLoader loader) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());
            int uSerID = Integer.parseInt(response.getData().get(0).getID());

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            // The argument order here is like, user ID, article ID, while Add_Video_Like sends
            // user ID, video ID, like.
            Call<LoginTypeResponse> call = endPointInterface.insert_article_like(like, uSerID, articleID);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("Response", "Category : " + new Gson().toJson(response.body()).toString());

                    try {
                        if (response.body() != null) {
                            if (response.body().getStatusCode().equals("1")) {


                            } else {

                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks whether the cached user has liked the item in tableName and restyles the given TextView
     * to match. Status "1" shows "Unlike" in the primary colour and anything else shows "Like" in
     * the dull white. In both cases the left drawable is tinted the same way and ArticleFullView
     * is told the state as 1 or 0.
     */
    public void get_Like(Activity context, int articleID, String tableName, final CustomLoader loader, final TextView like, final int like_up) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());
            int uSerID = Integer.parseInt(response.getData().get(0).getID());

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.select_like_by_table_name(uSerID, articleID, tableName);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (response.body() != null) {
                            // A null body skips both branches, so the view keeps whatever state it
                            // had before.
                            if (response.body().getStatusCode().equals("1")) {
                                like.setTextColor(context.getResources().getColor(R.color.colorPrimary));

                                like.setText("Unlike");
                                // getCompoundDrawables()[0] is the left drawable. mutate() keeps
                                // the tint from reaching other views that share the same drawable.
                                // If no left drawable is set, this throws after the text and
                                // colour have already changed.
                                like.getCompoundDrawables()[0].mutate().setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN));
                                // updatelike runs after the view is restyled, so ArticleFullView's
                                // own like state follows the server's answer.
                                ArticleFullView.updatelike(1);


                            } else {
                                like.setTextColor(context.getResources().getColor(R.color.white_dull));

                                like.setText("Like");
                                like.getCompoundDrawables()[0].mutate().setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.white_dull), PorterDuff.Mode.SRC_IN));
                                ArticleFullView.updatelike(0);


                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts an expert post with an optional image. It subscribes the author to their own
     * "<ID>_post" topic and, on status "1", sends two topic notifications and finishes the
     * activity. The server message is shown on both success and failure.
     */
    public void insert_expert_post(final Activity context, final String post, final String fileName, byte[] bytes, final CustomLoader loader) {
        try {
            loader.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final LoginTypeResponse loginTypeResponse = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            String encodedimage = "";
            try {
                // A null bytes array makes encodeToString throw. The catch keeps the initial
                // value, so a post without an image is still sent.
                encodedimage = Base64.encodeToString(bytes, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            // The author's ID and name come from the cached login row; the ID string is parsed to
            // int for the request.
            final Call<LoginTypeResponse> call = endPointInterface.insert_expert_post(Integer.parseInt(loginTypeResponse.getData().get(0).getID()), post, loginTypeResponse.getData().get(0).getName(), fileName, encodedimage);
            // The subscription starts before the request is enqueued, and its result is not waited
            // on; its success listener does nothing.
            FirebaseMessaging.getInstance().subscribeToTopic(loginTypeResponse.getData().get(0).getID() + "_" + "post").addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                }
            });
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {

                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("Response", "Category : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            if (response.body().getStatusCode().equals("1")) {
                                INSTANCE.Error(context, response.body().getMessage());
                                // The notification text packs the author's ID, name and post, e.g.
                                // ID 7, name N and post Hi give "7_N_Expertpost :Hi". It is sent
                                // to the topic named by the bare ID.
                                INSTANCE.SendNotificationFromFirebaseCloud(loginTypeResponse.getData().get(0).getID(), loginTypeResponse.getData().get(0).getID() + "_" + loginTypeResponse.getData().get(0).getName() + "_Expertpost :" + post, loginTypeResponse.getData().get(0).getName(), null);
                                // The same text goes to the topic "<ID>_Expert_follower", e.g.
                                // "7_Expert_follower".
                                INSTANCE.SendNotificationFromFirebaseCloud(loginTypeResponse.getData().get(0).getID() + "_" + "Expert_follower", loginTypeResponse.getData().get(0).getID() + "_" + loginTypeResponse.getData().get(0).getName() + "_Expertpost :" + post, loginTypeResponse.getData().get(0).getName(), null);
                                context.finish();
                            } else {
                                INSTANCE.Error(context, response.body().getMessage());
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches one article by ID, caches the reply under "Article" and then calls ArticleWeb.update
     * and ViewAllPOst.update with the fragment manager.
     */
    public void select_article(final Activity context, int id, final CustomLoader loader, final FragmentManager fragmentManager) {
        try {

            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<ArticleResponse> call = endPointInterface.select_article(id);
            call.enqueue(new Callback<ArticleResponse>() {
                @Override
                public void onResponse(Call<ArticleResponse> call, final Response<ArticleResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The reply is cached without a null check, so a failed body is stored as the
                    // text "null".
                    editor.putString("Article", new Gson().toJson(response.body()).toString()).apply();
                    ArticleWeb.update(context, fragmentManager);
                    ViewAllPOst.update(context, fragmentManager);


                }

                @Override
                public void onFailure(Call<ArticleResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one article for the full view. Only status "1" shows the like control and hands the
     * JSON to ArticleFullView; anything else hides it and shows "No Article found".
     */
    public void select_article_single(final Activity context, int id, final TextView like, final CustomLoader loader, FragmentManager fragmentManager) {
        try {

            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<ArticleResponse> call = endPointInterface.select_article(id);
            call.enqueue(new Callback<ArticleResponse>() {
                @Override
                public void onResponse(Call<ArticleResponse> call, final Response<ArticleResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Because of the short-circuit, a null body takes the else branch instead of
                    // throwing on getStatusCode.
                    if (response.body() != null && response.body().getStatusCode().equals("1")) {
                        like.setVisibility(View.VISIBLE);
                        ArticleFullView.update(context, new Gson().toJson(response.body()).toString());
                    } else {
                        like.setVisibility(View.GONE);
                        INSTANCE.Error(context, "No Article found");

                    }
                }

                @Override
                public void onFailure(Call<ArticleResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the cached user's reward and passes the first row's reward value to
     * RewardFragment.update.
     */
    public void select_User_Reward_By_UserID(final Activity context, final CustomLoader loader, final TextView tvWallet) {
        try {

            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            int UserID = Integer.parseInt(response.getData().get(0).getID());
            Call<ArticleResponse> call = endPointInterface.select_User_Reward_By_UserID(UserID);
            call.enqueue(new Callback<ArticleResponse>() {
                @Override
                public void onResponse(Call<ArticleResponse> call, final Response<ArticleResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The body, the list and its size are all checked, so an empty reward list
                    // leaves the fragment untouched.
                    if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                        RewardFragment.update(context, response.body().getData().get(0).getUserReward());
                    }
                }

                @Override
                public void onFailure(Call<ArticleResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the videos the cached user liked, caches them under "Video_Liked_me" and passes the
     * same JSON to LikedVedioFragment. loader must be non-null, since show() is called first.
     */
    public void Video_Liked_me(final Activity context, final CustomLoader loader) {
        try {
            loader.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<ArticleResponse> call = endPointInterface.Video_Liked_me(Integer.parseInt(response.getData().get(0).getID()));
            call.enqueue(new Callback<ArticleResponse>() {
                @Override
                public void onResponse(Call<ArticleResponse> call, final Response<ArticleResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // No null check: a failed body is cached and passed on as the text "null".
                    editor.putString("Video_Liked_me", new Gson().toJson(response.body()).toString()).apply();
                    LikedVedioFragment.setQuesAdapter(context, new Gson().toJson(response.body()).toString());


                }

                @Override
                public void onFailure(Call<ArticleResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the articles the cached user liked, caches them under "Article_Liked_me" and passes
     * the JSON and the fragment manager to LikedArticleFragment.
     */
    public void Article_Liked_me(final Activity context, final CustomLoader loader, final FragmentManager frag) {
        try {
            loader.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);

            Call<ArticleResponse> call = endPointInterface.Article_Liked_me(Integer.parseInt(response.getData().get(0).getID()));
            call.enqueue(new Callback<ArticleResponse>() {
                @Override
                public void onResponse(Call<ArticleResponse> call, final Response<ArticleResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // As in Video_Liked_me, the reply is cached and passed on even when the body
                    // is null.
                    editor.putString("Article_Liked_me", new Gson().toJson(response.body()).toString()).apply();
                    LikedArticleFragment.setQuesAdapter(context, new Gson().toJson(response.body()).toString(), frag);

                }

                @Override
                public void onFailure(Call<ArticleResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches expert data for expertID with the viewer's ID. ID 0 refreshes the ExpertAll list;
     * any other ID opens ViewExpertProfile with the JSON in the "response" extra. loader may be
     * null here.
     */
    public void select_all_expert_BY_ID(final Activity context, int expertID, final CustomLoader loader) {
        try {
            if (loader != null) {
                loader.show();
            }

            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<ExpertResponse> call = endPointInterface.select_all_expert_BY_ID(expertID, Integer.parseInt(response.getData().get(0).getID()));
            call.enqueue(new Callback<ExpertResponse>() {
                @Override
                public void onResponse(Call<ExpertResponse> call, final Response<ExpertResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 0 selects the list case; every other value, negative ones included, opens a
                    // profile screen.
                    if (expertID == 0) {
                        ExpertAll.update(context, new Gson().toJson(response.body()).toString());
                    } else {
                        Intent intent = new Intent(context, ViewExpertProfile.class);
                        intent.putExtra("response", new Gson().toJson(response.body()).toString());
                        context.startActivity(intent);

                    }

                }

                @Override
                public void onFailure(Call<ExpertResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same request as select_all_expert_BY_ID, but for ID 0 the list goes to whichever of
     * CommunityFragment or ViewAllPOst is in the fragment container; other IDs open
     * ViewExpertProfile.
     */
    public void select_all_expert_BY_ID_com(final Activity context, int expertID, final CustomLoader loader) {
        try {
            if (loader != null) {
                loader.show();
            }

            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<ExpertResponse> call = endPointInterface.select_all_expert_BY_ID(expertID, Integer.parseInt(response.getData().get(0).getID()));
            call.enqueue(new Callback<ExpertResponse>() {
                @Override
                public void onResponse(Call<ExpertResponse> call, final Response<ExpertResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The ID 0 case needs context to be a FragmentActivity, because the shown
                    // fragment is found through its support manager; any other activity type makes
                    // the cast throw.
                    if (expertID == 0) {
                        // The expert strip of the screen on show; a reply that lands after the
                        // user left both screens has no list to fill.
                        Fragment shown = ((FragmentActivity) context).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        if (shown instanceof CommunityFragment) {
                            CommunityFragment.update(context, new Gson().toJson(response.body()).toString());
                        } else if (shown instanceof ViewAllPOst) {
                            ViewAllPOst.update(context, new Gson().toJson(response.body()).toString());
                        }
                    } else {
                        Intent intent = new Intent(context, ViewExpertProfile.class);
                        intent.putExtra("response", new Gson().toJson(response.body()).toString());
                        context.startActivity(intent);

                    }

                }

                @Override
                public void onFailure(Call<ExpertResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a follow action for an expert as the cached user; actionID is passed through
     * unchanged. The reply only closes the loader.
     */
    public void insert_follower(Activity context, int expertID, int actionID, final CustomLoader loader) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            // The user ID is parsed from the cached string, so a missing login stops the request
            // in the outer catch.
            Call<ExpertResponse> call = endPointInterface.insert_follower(Integer.parseInt(response.getData().get(0).getID()), expertID, actionID);
            call.enqueue(new Callback<ExpertResponse>() {
                @Override
                public void onResponse(Call<ExpertResponse> call, final Response<ExpertResponse> response) {

                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(Call<ExpertResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server to push a notification to a topic with the given text and title. Replies are
     * not inspected. Every caller in this class passes a null loader, so both callbacks check for
     * null.
     */
    public void SendNotificationFromFirebaseCloud(String topic, String textMessage, String title, final CustomLoader loader) {
        try {


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<ExpertResponse> call = endPointInterface.SendNotificationFromFirebaseCloud(topic, textMessage, title);
            call.enqueue(new Callback<ExpertResponse>() {
                @Override
                public void onResponse(Call<ExpertResponse> call, final Response<ExpertResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ExpertResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts a comment as the cached user. Then, on any reply, it notifies the post owner's
     * "<userID>_post" and "<userID>_Expert_follower" topics and finishes the activity.
     */
    public void insert_comment(final Activity context, int postID, final String userID, final String comment, String commentInfo, final CustomLoader loader) {
        try {
            loader.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse loginTypeResponse = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<ExpertResponse> call = endPointInterface.insert_comment(postID, Integer.parseInt(loginTypeResponse.getData().get(0).getID()), comment);
            call.enqueue(new Callback<ExpertResponse>() {
                @Override
                public void onResponse(Call<ExpertResponse> call, final Response<ExpertResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The text starts with the post ID, e.g. post 12 and comment ok give
                    // "12_commented on your post :ok"; the title is the commenter's cached name.
                    INSTANCE.SendNotificationFromFirebaseCloud(userID + "_post", postID + "_commented on your post :" + comment, loginTypeResponse.getData().get(0).getName(), null);
                    INSTANCE.SendNotificationFromFirebaseCloud(userID + "_Expert_follower", postID + "_commented on Post you followed :" + comment, loginTypeResponse.getData().get(0).getName(), null);
                    // finish() runs on any reply, including a non-success status, so the comment
                    // screen closes whatever the result.
                    context.finish();
                }

                @Override
                public void onFailure(Call<ExpertResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a like flag for an expert post as the cached user. loader may be null; the reply only
     * closes it.
     */
    public void insert_expertpost_like(Activity context, int postID, final int like, final CustomLoader loader) {
        try {
            if (loader != null) {
                loader.show();
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<ExpertResponse> call = endPointInterface.insert_expertpost_like(Integer.parseInt(response.getData().get(0).getID()), postID, like);
            call.enqueue(new Callback<ExpertResponse>() {
                @Override
                public void onResponse(Call<ExpertResponse> call, final Response<ExpertResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ExpertResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Searches with the given text. A null body or a status other than "1" swaps the container to
     * a new CommunityFragment; otherwise HomeFragment's static list view gets a ListAdapter with
     * the results.
     */
    public void AutoSuggetion(Activity context, String search, final CustomLoader loader, final FragmentManager fragmentManager) {
        try {
            loader.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<AutoResponse> call = endPointInterface.AutoSuggetion(search);
            call.enqueue(new Callback<AutoResponse>() {
                @Override
                public void onResponse(Call<AutoResponse> call, final Response<AutoResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The short-circuit keeps a null body from reaching getStatusCode.
                    if (response.body() == null || !response.body().getStatusCode().equals("1")) {
                        fragmentManager.beginTransaction().replace(R.id.fragment_container, new CommunityFragment()).commit();
                    } else {
                        // HomeFragment.listView is a static field, so it must still point to a
                        // live list when the reply arrives, or this throws.
                        HomeFragment.listView.setAdapter(new ListAdapter(response.body().getData(), context));
                    }
                }

                @Override
                public void onFailure(Call<AutoResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Submits a reward redemption with the cached user ID and name, plus whichever payout fields
     * the caller filled in. loader must be non-null, since show() is called first.
     */
    public void insert_redeem_reward(final Activity context, Integer redeemPoint, String redeemType, String accountNo, String bankName, String beneficiaryName, String ifscCode, String paytmMobileNo, String upiID, String others, final CustomLoader loader) {
        try {
            loader.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());
            int userID = Integer.parseInt(response.getData().get(0).getID());

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<AutoResponse> call = endPointInterface.insert_redeem_reward(userID, response.getData().get(0).getName(), redeemPoint, redeemType, accountNo, bankName, beneficiaryName, ifscCode, paytmMobileNo, upiID, others);
            call.enqueue(new Callback<AutoResponse>() {
                @Override
                public void onResponse(Call<AutoResponse> call, final Response<AutoResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the exact, case-sensitive message "success" counts as done; "Success"
                    // would take the else branch.
                    if (response.body() != null && response.body().getMessage().equals("success")) {
                        INSTANCE.Error(context, "Requested successfull");

                    } else {
                        // With a body, the server message is shown; without one, the HTTP status
                        // message from the response is shown.
                        INSTANCE.Error(context, "" + (response.body() != null ? response.body().getMessage() : response.message()));
                    }
                }

                @Override
                public void onFailure(Call<AutoResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches one page of expert posts for the user's state code and caches it under
     * "select_expertpost"; no screen is told about the new data.
     */
    public void select_expertpost(final Activity context, int index, int tale, final CustomLoader loader) {
        try {
            loader.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            // index and tale go to the server unchanged, together with getStateCode() from the
            // cached login row.
            Call<ExpertResponse> call = endPointInterface.select_expertpost(index, tale, response.getData().get(0).getStateCode());
            call.enqueue(new Callback<ExpertResponse>() {
                @Override
                public void onResponse(Call<ExpertResponse> call, final Response<ExpertResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("select_expertpost", "Banner " + new Gson().toJson(response.body()).toString());
                    editor.putString("select_expertpost", new Gson().toJson(response.body()).toString()).apply();
                }

                @Override
                public void onFailure(Call<ExpertResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same request as select_expertpost, but it sends getState() from the login row. On status "1"
     * it also fills My_AllPOst if that fragment is in the container, and ViewAllPOst otherwise.
     */
    public void select_expertpost2(final Activity context, int index, int tale, final CustomLoader loader) {
        try {
            loader.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<ExpertResponse> call = endPointInterface.select_expertpost(index, tale, response.getData().get(0).getState());
            call.enqueue(new Callback<ExpertResponse>() {
                @Override
                public void onResponse(Call<ExpertResponse> call, final Response<ExpertResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("select_expertpost", "Banner " + new Gson().toJson(response.body()).toString());
                    // A null body throws here inside the callback, since nothing checks it first.
                    if (response.body().getStatusCode().equalsIgnoreCase("1")) {
                        editor.putString("select_expertpost", new Gson().toJson(response.body()).toString()).apply();
                        try {
                            // setQuesAdapter declares ParseException, which is why it is caught
                            // here.
                            if (((FragmentActivity) context).getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof My_AllPOst) {
                                My_AllPOst.setQuesAdapter(context, new Gson().toJson(response.body()).toString());
                            } else {
                                ViewAllPOst.setQuesAdapter(context, new Gson().toJson(response.body()).toString());
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // The cache key is written again outside the status check, so a reply with
                    // another status still replaces the cached page.
                    editor.putString("select_expertpost", new Gson().toJson(response.body()).toString()).apply();
                }

                @Override
                public void onFailure(Call<ExpertResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * First step of a three-request chain. Answers are cached under "ExpertAnswer", then
     * SelectAllExpertPost caches "expertpost", then SelectAllExpertQuestion caches
     * "select_expertquestion" and opens ExpertProfile. Each step starts only after the previous
     * one answers, so ExpertProfile opens with all three keys written; a failure at any step stops
     * the chain.
     */
    public void SelectAllExpertAnswer(final Context context, final String userid, final CustomLoader loader) {
        try {

            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<ExpertResponse> call = endPointInterface.SelectAllExpertAnswer(userid);
            call.enqueue(new Callback<ExpertResponse>() {
                @Override
                public void onResponse(Call<ExpertResponse> call, final Response<ExpertResponse> response) {

                    // The loader stays up here, because it is closed only by the last step or by a
                    // failure.
                    editor.putString("ExpertAnswer", new Gson().toJson(response.body()).toString()).apply();
                    // SelectAllExpertPost calls show() on this loader, so the chain needs a
                    // non-null loader even though this method checks for null.
                    UtilMethods.INSTANCE.SelectAllExpertPost(context, userid, loader);


                }

                @Override
                public void onFailure(Call<ExpertResponse> call, Throwable t) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the comments on an expert post, caches them under "PostCommentResponse" and gives the
     * JSON to ViewPost.setAnsAdapter.
     */
    public void select_expertpost_comment_by_expertpostid(Activity context, int postID, final CustomLoader loader) {
        try {
            loader.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            // The post ID is sent as text, e.g. 12 becomes "12".
            Call<PostCommentResponse> call = endPointInterface.select_expertpost_comment_by_expertpostid("" + postID);
            call.enqueue(new Callback<PostCommentResponse>() {
                @Override
                public void onResponse(Call<PostCommentResponse> call, final Response<PostCommentResponse> response) {

                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    editor.putString("PostCommentResponse", new Gson().toJson(response.body()).toString()).apply();
                    ViewPost.setAnsAdapter(context, new Gson().toJson(response.body()).toString());


                }

                @Override
                public void onFailure(Call<PostCommentResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads like and comment data for a post and gives it to ViewPost.setDate.
     */
    public void select_like_comments_by_PostID(Activity context, int postID, final CustomLoader loader) {
        try {
            loader.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<ExpertResponse> call = endPointInterface.select_like_comments_by_PostID(postID);
            call.enqueue(new Callback<ExpertResponse>() {
                @Override
                public void onResponse(Call<ExpertResponse> call, final Response<ExpertResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This writes the same "PostCommentResponse" key as the comment loader, so
                    // whichever reply arrives last stays cached.
                    editor.putString("PostCommentResponse", new Gson().toJson(response.body()).toString()).apply();
                    ViewPost.setDate(context, new Gson().toJson(response.body()).toString());

                }

                @Override
                public void onFailure(Call<ExpertResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step of the expert profile chain: caches posts under "expertpost" and then starts
     * SelectAllExpertQuestion with the same user ID and loader.
     */
    public void SelectAllExpertPost(final Context context, final String userid, final CustomLoader loader) {
        try {
            loader.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse loginTypeResponse = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<ExpertResponse> call = endPointInterface.SelectAllExpertPost(userid);
            call.enqueue(new Callback<ExpertResponse>() {
                @Override
                public void onResponse(Call<ExpertResponse> call, final Response<ExpertResponse> response) {

                    // Only onFailure closes the loader here; on success it stays up for the final
                    // step.
                    editor.putString("expertpost", new Gson().toJson(response.body()).toString()).apply();
                    UtilMethods.INSTANCE.SelectAllExpertQuestion(context, userid, loader);


                }

                @Override
                public void onFailure(Call<ExpertResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Last step of the chain: it closes the loader, caches questions under "select_expertquestion"
     * and opens ExpertProfile.
     */
    public void SelectAllExpertQuestion(final Context context, final String userid, final CustomLoader loader) {
        try {
            loader.show();

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<ExpertResponse> call = endPointInterface.SelectAllExpertQuestion(userid);
            call.enqueue(new Callback<ExpertResponse>() {
                @Override
                public void onResponse(Call<ExpertResponse> call, final Response<ExpertResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A fresh editor is made from the context here, because this method receives
                    // no editor from the earlier steps.
                    context.getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putString("select_expertquestion", new Gson().toJson(response.body()).toString()).apply();
                    Intent intent = new Intent(context, ExpertProfile.class);
                    // This method takes a plain Context, and starting an activity from a
                    // non-activity Context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);


                }

                @Override
                public void onFailure(Call<ExpertResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the cached user's questions and passes the JSON to My_AllQuestion.setQuesAdapter.
     * loader must be non-null.
     */
    public void select_Question_by_userId(Activity context, final CustomLoader loader) {
        try {
            loader.show();


            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse loginTypeResponse = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);

            // The ID goes out as the cached string, without parsing it to int.
            Call<ExpertResponse> call = endPointInterface.select_Question_by_userId(loginTypeResponse.getData().get(0).getID());
            call.enqueue(new Callback<ExpertResponse>() {
                @Override
                public void onResponse(Call<ExpertResponse> call, final Response<ExpertResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        My_AllQuestion.setQuesAdapter(context, new Gson().toJson(response.body()).toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ExpertResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the state list and caches it twice when the body is non-null: in the
     * ApplicationConstant file through setstate with commit(), and in "Login" under "selectstate"
     * with apply().
     */
    public void selectstate(final Context context, final CustomLoader loader) {
        try {

            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.selectstate();
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("Response", "Category : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            // setstate gets the whole list JSON, not one state ID.
                            INSTANCE.setstate(context, new Gson().toJson(response.body()).toString());
                            editor.putString("selectstate", new Gson().toJson(response.body()).toString()).apply();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches categories and caches the body under "select_category". The login paths call it with
     * a null loader.
     */
    public void select_category(final Context context, final CustomLoader loader) {
        try {

            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.select_category();
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        Log.e("ContentValues", "CrashError ", e);
                    }
                    Log.e("Response", "Category : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {

                            // Written only for a non-null body, so the last good category list
                            // survives a failed call.
                            editor.putString("select_category", new Gson().toJson(response.body()).toString()).apply();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches quiz masters and caches the body under "Select_Quiz_master". The dismiss here has no
     * try, so a failing dismiss would skip the cache write.
     */
    public void Select_Quiz_master(final Context context, final CustomLoader loader) {
        try {

            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.Select_Quiz_master();
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    Log.e("Select_Quiz_master", "Category : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            editor.putString("Select_Quiz_master", new Gson().toJson(response.body()).toString()).apply();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the area-of-interest list and caches the body under "selec_area_of_intrest".
     */
    public void selec_area_of_intrest(final Context context, final CustomLoader loader) {
        try {

            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.selec_area_of_intrest();
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("Response", "Category : " + new Gson().toJson(response.body()).toString());

                    try {
                        if (response.body() != null) {

                            editor.putString("selec_area_of_intrest", new Gson().toJson(response.body()).toString()).apply();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the cached user's areas of interest. It stores the raw reply under "AOIID" and its
     * data rows under "Category", then opens MainActivity and finishes the calling activity. A
     * null body or any exception only closes the loader, and the user stays on the current screen.
     */
    public void getAOIID(final Activity context, final CustomLoader loader) {
        // The loader is optional: the login paths pass theirs and update_User_AOI passes null.
        if (loader != null) {
            try {
                loader.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {

            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            // This must run after "loginDetail" is cached; if it is missing, the parse gives null
            // and the outer catch ends the call with no request.
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());
            final SharedPreferences.Editor editor = sharedPreferences.edit();


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.getAOIID(response.getData().get(0).getID());
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {


                    Log.e("getAOIIDnew", "getAOIID : " + new Gson().toJson(response.body()).toString());


                    try {

                        if (response.body() != null) {

                            // The body is turned into JSON and parsed back, and then each data row
                            // is copied into a plain list, so "Category" holds only the array,
                            // e.g. two rows are stored as a two-element JSON array.
                            ArrayList<Object> lst = new ArrayList<>();
                            editor.putString("AOIID", new Gson().toJson(response.body()).toString()).apply();

                            Gson gson = new Gson();
                            LoginTypeResponse loginTypeResponse = gson.fromJson(new Gson().toJson(response.body()).toString(), new TypeToken<LoginTypeResponse>() {
                            }.getType());
                            for (int i = 0; i < loginTypeResponse.getData().size(); i++) {
                                lst.add(loginTypeResponse.getData().get(i));
                            }
                            editor.putString("Category", gson.toJson(lst)).apply();
                            try {

                                if (loader != null && loader.isShowing()) {
                                    loader.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The loader is closed before the navigation, so it is gone before
                            // this activity finishes.
                            Intent intent = new Intent(context, MainActivity.class);
                            context.startActivity(intent);
                            // finish() takes the calling screen off the back stack, so Back from
                            // MainActivity does not return to it.
                            context.finish();
                        } else {
                            try {

                                if (loader != null && loader.isShowing()) {
                                    loader.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    } catch (Exception e) {
                        try {

                            if (loader != null && loader.isShowing()) {
                                loader.dismiss();
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }


                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {

                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // quiz

    public void select_quiz_que_ans(Activity context, String quizID, LinearLayout layout, final CustomLoader loader) {
        // Loads a quiz's questions for the cached user. Status "1" shows the layout and passes the
        // JSON to Quiz.update. Any other status hides the layout and shows a dialog whose OK
        // finishes the activity.
        try {
            loader.show();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());
            final SharedPreferences.Editor editor = sharedPreferences.edit();


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<Mode> call = endPointInterface.select_quiz_que_ans(quizID, response.getData().get(0).getID());
            call.enqueue(new Callback<Mode>() {
                @Override
                public void onResponse(Call<Mode> call, final Response<Mode> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.e("getAOIID", "getAOIID : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            // A null status code throws here and is swallowed by the outer catch,
                            // leaving the layout unchanged.
                            if (response.body().getStatusCode().equals("1")) {
                                layout.setVisibility(View.VISIBLE);

                                Quiz.update(new Gson().toJson(response.body()).toString());


                            } else {
                                layout.setVisibility(View.GONE);
                                // The getMessage fallback runs only when the first dialog call
                                // throws; a null error message alone does not trigger it, because
                                // setText accepts null.
                                try {
                                    INSTANCE.Errorwithfinishok(context, response.body().getErrorMessage());
                                } catch (Exception e) {
                                    INSTANCE.Errorwithfinishok(context, response.body().getMessage());
                                }
                            }
                        } else {
                            try {
                                if (loader != null && loader.isShowing()) {
                                    loader.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<Mode> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records the points scored in a quiz for the cached user. A status "1" reply triggers nothing
     * more, and the loader is closed only for a null body or a failure.
     */
    public void insert_quiz_point(Activity context, String quizID, int points, final CustomLoader loader) {
        try {

            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());
            final SharedPreferences.Editor editor = sharedPreferences.edit();


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<Mode> call = endPointInterface.insert_quiz_point(response.getData().get(0).getID(), quizID, points);
            call.enqueue(new Callback<Mode>() {
                @Override
                public void onResponse(Call<Mode> call, final Response<Mode> response) {

                    Log.e("getAOIID", "getAOIID : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            // This branch is empty, so a successful save has no visible effect
                            // here.
                            if (response.body().getStatusCode().equals("1")) {

                            }
                        } else {
                            if (loader != null && loader.isShowing()) {
                                loader.dismiss();
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<Mode> call, Throwable t) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Loads the videos of a category with the fixed arguments 0 and 100 and passes the JSON to
     * CatDetailFragment.update. loader must be non-null.
     */
    public void getVedioByCatIDAll(Activity context, final String categoryID, int rowIndex, final CustomLoader loader) {
        try {
            loader.show();


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            // getVedioByCatID sends 0 and 2 and the grid overload below sends 0 and 20 to the same
            // endpoint; this one sends 0 and 100.
            Call<LoginTypeResponse> call = endPointInterface.getAllVedioByCatID(categoryID, 0, 100);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.e("getVedioByCatID", "getAOIID : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            CatDetailFragment.update(context, new Gson().toJson(response.body()).toString());
                        }
                    } catch (Exception e) {
                        Log.e("response", "Banner " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same request as getVedioByCatIDAll, but the reply goes to CatDetailFragmentnews.updatenews
     * instead.
     */
    public void getVedioByCatIDAllnews(Activity context, final String categoryID, int rowIndex, final CustomLoader loader) {
        try {
            loader.show();


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.getAllVedioByCatID(categoryID, 0, 100);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.e("getVedioByCatID", "getAOIID : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            CatDetailFragmentnews.updatenews(context, new Gson().toJson(response.body()).toString());
                        }
                    } catch (Exception e) {
                        Log.e("response", "Banner " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads one page of the cached user's redemption history; index and tale go to the server
     * unchanged and the JSON goes to ViewAllTransaction.
     */
    public void select_reward_redeem_history_by_user_id(Activity context, final int index, int tale, final CustomLoader loader) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);


            loader.show();


            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.select_reward_redeem_history_by_user_id(response.getData().get(0).getID(), index, tale);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {

                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.e("getVedioByCatID", "getAOIID : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            ViewAllTransaction.setQuesAdapter(context, new Gson().toJson(response.body()).toString());
                        }
                    } catch (Exception e) {
                        Log.e("response", "Banner " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends feedback text as the cached user and shows the server's message in a dialog when a
     * body comes back.
     */
    public void insert_user_feedback(Activity context, String message, final CustomLoader loader) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);


            loader.show();


            final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.insert_user_feedback(Integer.parseInt(response.getData().get(0).getID()), message);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {

                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.e("insert_user_feedback", "insert_user_feedback : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            // The dialog shows whatever message the server returns, success or
                            // not.
                            INSTANCE.Error(context, response.body().getMessage());
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves one area-of-interest choice for userID. Only the call whose count equals totalCount
     * goes on to getAOIID and Select_Quiz_master, which leads to MainActivity; other calls only
     * close the loader.
     */
    public void insert_User_AOI(Activity context, int userID, int aoiID, String action, int id, final CustomLoader loader, final int count, int totalCount) {
        try {


            Gson gson = new Gson();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = gson.fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.insert_User_AOI(userID, aoiID, action, id);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {

                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    Log.e("insert_User_AOI", "Category : " + new Gson().toJson(response.body()).toString());

                    try {

                        if (response.body() != null) {
                            // The check uses the count passed with this call, not the number of
                            // replies received. For example, with totalCount 3, only the reply to
                            // the call carrying count 3 navigates, even if the other two are still
                            // running.
                            if (count == totalCount) {


                                // Connectivity is checked again before the follow-up fetches;
                                // without a network, the NoInternet string is shown and the user
                                // stays on the screen.
                                if (INSTANCE.isNetworkAvialable(context)) {

                                    INSTANCE.getAOIID(context, loader);
                                    INSTANCE.Select_Quiz_master(context, null);

                                } else {
                                    INSTANCE.Error(context, context.getString(R.string.NoInternet));
                                }

                            }

                        }

                    } catch (Exception e) {

                    }


                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {

                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a list of report reasons. The chosen reason becomes an ID and is sent with the post
     * ID, type and cached user ID when a network is available.
     */
    public void selectReport(Activity context, int postID, String type) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        final String[] options = {"Harassment", "Spam", "Insincere", "Abusive", "Poorly written", "Unwanted add"
                , "Pornographic"};


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // The if chain gives ID = position + 1 for this list, e.g. "Spam" at position 1
                // becomes 2, so reordering options changes the IDs sent.
                int reportTypeID = 0;
                if (options[i].equals("Harassment")) {
                    reportTypeID = 1;
                } else if (options[i].equals("Spam")) {
                    reportTypeID = 2;
                } else if (options[i].equals("Insincere")) {
                    reportTypeID = 3;
                } else if (options[i].equals("Abusive")) {
                    reportTypeID = 4;
                } else if (options[i].equals("Poorly written")) {
                    reportTypeID = 5;
                } else if (options[i].equals("Unwanted add")) {
                    reportTypeID = 6;
                } else if (options[i].equals("Pornographic")) {
                    reportTypeID = 7;
                }
                // The network check happens when the user taps a reason, not when the dialog
                // opens.
                if (INSTANCE.isNetworkAvialable(context)) {

                    final LoginTypeResponse response = new Gson().fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
                    }.getType());

                    // selectReport passes a null loader, so the report is sent without any
                    // progress indicator.
                    INSTANCE.insert_User_Report(context, reportTypeID, postID, type, response.getData().get(0).getID(), null);
                } else {
                    INSTANCE.Error(context, context.getString(R.string.NoInternet));
                }

            }
        });
        builder.show();
    }

    /**
     * Sends a report with its reason ID, reference ID, reference type and user ID. The reply is
     * logged only.
     */
    public void insert_User_Report(Activity context, int reportID, int referenceID, String refereceTyep, String userID, final CustomLoader loader) {
        try {

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.insert_User_Report(reportID, referenceID, refereceTyep, userID);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {

                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    Log.e("insert_User_Report", "Category : " + new Gson().toJson(response.body()).toString());

                    try {

                        if (response.body() != null) {


                        }

                    } catch (Exception e) {

                    }


                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {

                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the same insert_User_AOI request, and on any non-null body calls getAOIID with no
     * loader, which opens MainActivity and finishes the activity.
     */
    public void update_User_AOI(Activity context, int userID, int aoiID, String action, int id, final CustomLoader loader) {
        try {


            Gson gson = new Gson();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = gson.fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.insert_User_AOI(userID, aoiID, action, id);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {

                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    Log.e("insert_User_AOI", "Category : " + new Gson().toJson(response.body()).toString());

                    try {

                        if (response.body() != null) {


                            // No status check is made, so a body reporting failure still leads to
                            // getAOIID.
                            INSTANCE.getAOIID(context, null);


                        }

                    } catch (Exception e) {

                    }


                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {

                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same request as update_User_AOI, but the reply only closes the loader and is logged; it does
     * not navigate.
     */
    public void update_User_AOI_2(Activity context, int userID, int aoiID, String action, int id, final CustomLoader loader) {
        try {


            Gson gson = new Gson();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = gson.fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.insert_User_AOI(userID, aoiID, action, id);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {

                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    Log.e("insert_User_AOI", "Category : " + new Gson().toJson(response.body()).toString());

                    try {

                        if (response.body() != null) {


                        }

                    } catch (Exception e) {

                    }


                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {

                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts a question through ApiClientStagging, with an empty final argument. On status "1" it
     * subscribes the cached user to "<ID>_ques" and shows the reward dialog. The loader is never
     * shown here, only dismissed.
     */
    public void insert_question(final Activity context, int userID, int categoryID, final String question, String fileName, String imageBase64, final CustomLoader loader) {
        try {

            Gson gson = new Gson();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse loginTypeResponse = gson.fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            // This uses ApiClientStagging's client, not ApiClient like most methods here;
            // select_Question does the same.
            EndPointInterface endPointInterface = ApiClientStagging.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.insert_question(userID, categoryID, question, fileName, imageBase64, "");
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {

                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    Log.e("insert_question", "Category : " + new Gson().toJson(response.body()).toString());


                    try {

                        if (response.body() != null) {
                            if (response.body().StatusCode.equalsIgnoreCase("1")) {
                                // The "Success" toast appears only when the topic subscription
                                // succeeds, separately from the reward dialog below.
                                FirebaseMessaging.getInstance().subscribeToTopic(loginTypeResponse.getData().get(0).getID() + "_" + "ques").addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        Toast.makeText(context, "Success", Toast.LENGTH_LONG).show();
                                    }
                                });

                                // Both buttons in this dialog finish the activity, so the question
                                // screen closes after the reward is shown.
                                INSTANCE.Errorwithok(context, response.body().getReward(), "Points By Posting This.", "You can earn\n double Points by answering\n Some questions of others.", "START ANSWERING NOW");


                            }
                        }

                    } catch (Exception e) {

                    }


                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {

                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts an answer with an optional image. On status "1" it notifies the asker and the
     * question's followers, then picks a dialog based on the expert flag, the reward and the
     * cached "isEpert" value.
     */
    public void insert_answer(final Activity context, int quesID
            , int userID, int answerUserID, String answer, String deails, final String fileName, byte[] bytes, final CustomLoader loader) {
        try {

            loader.show();


            Gson gson = new Gson();
            final SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse loginTypeResponse = gson.fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());




            String encodedimage = "";
            try {
                // As in insert_expert_post, null bytes throw here and the empty initial value is
                // sent instead.
                encodedimage = Base64.encodeToString(bytes, Base64.DEFAULT);
            }catch (Exception e){
                e.printStackTrace();
            }

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.insert_answer(quesID, userID, answerUserID, answer, fileName, encodedimage);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {

                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    Log.e("isEpert", "isEpert : " + new Gson().toJson(response.body()).toString());


                    try {

                        if (response.body() != null) {
                            // Any status other than "1" returns early; the loader is already
                            // closed and nothing is shown.
                            if (!response.body().StatusCode.equalsIgnoreCase("1")) {

                                return;
                            }
                            // E.g. userID 5, quesID 9 and answer ok give the topic "5_ques" and
                            // the text "9_Answered  your Question : ok"; the follower topic is
                            // "9_Question_follower_5".
                            INSTANCE.SendNotificationFromFirebaseCloud(userID + "_ques", quesID + "_Answered  your Question : " + answer, loginTypeResponse.getData().get(0).getName(), null);
                            INSTANCE.SendNotificationFromFirebaseCloud(quesID + "_Question_follower_" + userID, quesID + "_Answered  your Question : " + answer, loginTypeResponse.getData().get(0).getName(), null);

                            // Only the exact string "False" counts as not an expert; any other
                            // value goes to the expert branch.
                            if (response.body().getIsExpert().equals("False")) {

                                // A reward of "0" shows the plain server message instead of the
                                // points dialog.
                                if (!response.body().getReward().equals("0")) {
                                    INSTANCE.Errorwithok(context, response.body().getReward(), "Points By Answering This.", "You can earn \n Points by posting\nSome questions.", "START POSTING NOW");
                                } else {
                                    INSTANCE.Error(context, response.body().getMessage());
                                }

                            }
                            else {
                                // Coust_Expert sets "isEpert" to "true", so after an expert
                                // profile exists this branch shows the points dialog instead of
                                // the profile prompt.
                                if (!sharedPreferences.getString("isEpert", "").equals("true")) {


                                    INSTANCE.ErrorwithExpertok(context, response.body().getReward(), "You are now Expert", "You are eligibile to Post now.", "CREATE PROFILE");


                                } else {
                                    INSTANCE.Errorwithok(context, response.body().getReward(), "Points By Answering This.", "You can earn \nPoints by posting \nSome questions.", "START POSTING NOW");


                                }
                            }



                        }

                    } catch (Exception e) {

                    }


                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {

                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends an answer like as the cached user, with no loader. The reply changes nothing, because
     * both status branches are empty and failure is ignored.
     */
    public void insert_Answer_like(Activity context, int quesID, int like, int answerID) {
        try {

            Gson gson = new Gson();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = gson.fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.insert_Answer_like(like, Integer.parseInt(response.getData().get(0).getID()), quesID, answerID);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (response.body() != null) {
                            if (response.body().StatusCode.equalsIgnoreCase("1")) {

                            } else {
                            }
                        }

                    } catch (Exception e) {

                    }


                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {


                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a follow action for a question as the cached user, along with the question owner's ID.
     * The reply only closes the loader.
     */
    public void insert_question_follower(Activity context, int questionID, int questionUserID, int action, final CustomLoader loader) {
        try {
            loader.show();
            Gson gson = new Gson();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = gson.fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.insert_question_follower(questionID, questionUserID, Integer.parseInt(response.getData().get(0).getID()), action);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {

                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.e("insert_User_AOI", "Category : " + new Gson().toJson(response.body()).toString());

                    try {
                        if (response.body() != null) {

                            if (!response.body().StatusCode.equalsIgnoreCase("1")) {

                                return;
                            }


                        }

                    } catch (Exception e) {

                    }


                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads one page of questions for a category through ApiClientStagging and fills
     * CommunityFragment. Any other status shows a message.
     */
    public void select_Question(final Activity context, int catID, int index, int fetchnext, CustomLoader loader) {
        try {

            loader.show();

            final LoginTypeResponse response = new Gson().fromJson(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            // index and fetchnext go to select_Question_by_index unchanged, so paging is set
            // entirely by the caller.
            EndPointInterface endPointInterface = ApiClientStagging.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.select_Question_by_index(catID, index, fetchnext);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.e("select_Question", "select_Question : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            // StatusCode is read as a field; a null value throws, and the catch
                            // below logs the message.
                            if (response.body().StatusCode.equalsIgnoreCase("1")) {

                                CommunityFragment.setQuesAdapter(context, new Gson().toJson(response.body()).toString());
                            } else {
                                INSTANCE.Error(context, "No question posted in this category.");
                            }
                        }
                    } catch (Exception e) {
                        Log.e("select_Question", e.getMessage());

                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads one question by ID and passes the JSON to ViewQuestion.setDate; any other status shows
     * the same text as the category list.
     */
    public void select_Question_by_QueID(final Activity context, int QID, CustomLoader loader) {
        try {

            loader.show();

            Gson gson = new Gson();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = gson.fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.select_Question_by_QueID(QID);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.e("selecl", "select_Question : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            if (response.body().StatusCode.equalsIgnoreCase("1")) {

                                ViewQuestion.setDate(context, new Gson().toJson(response.body()).toString());
                            } else {
                                INSTANCE.Error(context, "No question posted in this category.");
                            }
                        }
                    } catch (Exception e) {
                        Log.e("select_Question", e.getMessage());

                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same paged request as select_Question, but through ApiClient, and the results fill
     * ViewAllQuestion. Any other status does nothing.
     */
    public void select_Question2(final Activity context, int catID, int index, int fetchnext, CustomLoader loader) {
        try {

            loader.show();
            Gson gson = new Gson();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = gson.fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.select_Question_by_index(catID, index, fetchnext);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.e("select_Question", "select_Question : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            if (response.body().StatusCode.equalsIgnoreCase("1")) {

                                ViewAllQuestion.setQuesAdapter(context, new Gson().toJson(response.body()).toString());
                            } else {

                            }
                        }
                    } catch (Exception e) {
                        Log.e("select_Question", e.getMessage());

                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the answers to a question and passes the JSON to ViewQuestion.setAnsAdapter on status
     * "1".
     */
    public void select_Question_Answer_by_que_ID(final Activity context, int quationID, CustomLoader loader) {
        try {

            loader.show();

            Gson gson = new Gson();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = gson.fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.select_Question_Answer_by_que_ID(quationID);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.e("select_Question", "select_Question : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            if (response.body().StatusCode.equalsIgnoreCase("1")) {

                                ViewQuestion.setAnsAdapter(context, new Gson().toJson(response.body()).toString());
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records a view of a question. The loader is only dismissed, never shown, and the reply is
     * logged.
     */
    public void Add_question_view(Activity context, int quationID, CustomLoader loader) {
        try {


            Gson gson = new Gson();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            final LoginTypeResponse response = gson.fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.Add_question_view(quationID);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.e("select_Question", "select_Question : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            if (response.body().StatusCode.equalsIgnoreCase("1")) {

                            }
                        }
                    } catch (Exception e) {
                        Log.e("select_Question", e.getMessage());

                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Parses the trimmed string and returns it with two decimals after a fixed label, e.g. "
     * 3.456" gives "Value of a: 3.46". The default locale sets the decimal separator, and a
     * non-numeric string throws NumberFormatException.
     */
    public String ConverDouble(String no) {
        double d = Double.parseDouble(no.trim());

        return String.format("Value of a: %.2f", d);
    }


    /**
     * Registers a user. On status "1" it sets MainActivity.firstlaunch, hides the form, shows the
     * interest section and the server message, and logs in by email when loginType is non-empty,
     * otherwise by user name.
     */
    public void User_registration(String userType, final String loginTypeID, final String userName, String name, String mobileNumber, String emailID, String state, String city, String tahsil, String pinCode, String userID, String deviceID, int age, int referralID, String udid, final String ProviderID, String refere, String referalCode, int contact, String refrelCode, String facebookUrl, String twitterUrl, String fcmToken, final Activity context, LinearLayout ll_form, LinearLayout ll_AOI, final String loginType, final String firebaseUID) {

        try {
            // A new loader is stored in the shared field; the callbacks read that field when they
            // run.
            loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);

            loader.show();

            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            // state, city, userType, loginTypeID and userID are parsed before the request. Any
            // non-numeric one throws, and the catch below switches to the interest section with no
            // request sent.
            int stateID = Integer.parseInt(state);
            int cityID = Integer.parseInt(city);
            Call<RegResponse> call = endPointInterface.User_registration(userName, Integer.parseInt(userType), Integer.parseInt(loginTypeID), name, mobileNumber, emailID, stateID, cityID, tahsil, pinCode, Integer.parseInt(userID), deviceID, refrelCode, facebookUrl, twitterUrl, fcmToken);
            call.enqueue(new Callback<RegResponse>() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onResponse(Call<RegResponse> call, final Response<RegResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.e("User_registration", "User_registration : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            if (response.body().getStatusCode().equals("1")) {
                                // The flag is set before the login follow-up, so MainActivity can
                                // see it when it is opened later.
                                MainActivity.firstlaunch = 1;
                                ll_form.setVisibility(View.GONE);
                                ll_AOI.setVisibility(View.VISIBLE);
                                INSTANCE.Error(context, response.body().getMessage());
                                // A non-empty loginType makes the email the login key; otherwise
                                // the user name is used.
                                if (!loginType.equals("")) {
                                    // The same shared loader goes to the login call, which shows
                                    // it again while the login runs.
                                    INSTANCE.User_login_by_deviceId(context, emailID, firebaseUID, loader);
                                } else {
                                    INSTANCE.User_login_by_deviceId(context, userName, firebaseUID, loader);
                                }
                            } else {
                                INSTANCE.Error(context, response.body().getMessage());
                                if (response.body().getMessage().equals("EmailID allready Exist.")) {

                                }

                            }
                        }
                    } catch (Exception e) {
                        // Exceptions in the handler are shown to the user as their message text.
                        INSTANCE.Error(context, e.getMessage());
                        Log.e("sdsd", e.getMessage());

                    }


                }

                @Override
                public void onFailure(Call<RegResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


        } catch (
                Exception e) {
            e.printStackTrace();
            // The failure path shows the same sections as success: form hidden, interest section
            // visible.
            ll_form.setVisibility(View.GONE);
            ll_AOI.setVisibility(View.VISIBLE);
            try {
                if (loader != null && loader.isShowing()) {
                    loader.dismiss();
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }

        }
    }

    /**
     * Updates user details through update_user_and_expert_details with the expert fields fixed at
     * category 0, skills "0" and upvotes 0. On status "1" it shows the form, overwrites
     * "loginDetail" with the reply and shows a dialog whose OK opens MyProfile.
     */
    public void Coust_registration(String userType, String loginTypeID, String userName, String name, String mobileNumber, String emailID, String state, String city, String tahsil, String pinCode, String userID, String deviceID, String action, int age, String bioData, String company, String experience, String referalCode, int Expert, String refrelCode, String facebookUrl, String twitterUrl, String fcmToken, final Activity context, LinearLayout ll_form, LinearLayout ll_AOI, final String uID) {

        try {

            loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);

            loader.show();
            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);

            int stateID = Integer.parseInt(state);
            int cityID = Integer.parseInt(city);
            // Only action, bioData, company and experience from the expert-related arguments reach
            // the request; the others are sent as the fixed values above.
            Call<LoginTypeResponse> call = endPointInterface.update_user_and_expert_details(userName
                    , Integer.parseInt(userType), Integer.parseInt(loginTypeID), name, mobileNumber, emailID, stateID, cityID, tahsil, pinCode
                    , Integer.parseInt(userID), deviceID, action, 0, bioData, company, experience, "0", 0, refrelCode, facebookUrl, twitterUrl, fcmToken);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("register", "update : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            if (response.body().getStatusCode().equals("1")) {
                                // On success the form is shown and the interest section hidden,
                                // the reverse of User_registration.
                                ll_form.setVisibility(View.VISIBLE);
                                ll_AOI.setVisibility(View.GONE);
                                SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
                                editor = sharedPreferences.edit();
                                // The reply is the same LoginTypeResponse type as a login, so
                                // later reads of getData().get(0) use the updated row.
                                editor.putString("loginDetail", new Gson().toJson(response.body()).toString()).apply();
                                INSTANCE.Errorwithnoreok(context, response.body().getMessage());
                            } else {
                                INSTANCE.Error(context, response.body().getMessage());
                                if (response.body().getMessage().equals("EmailID allready Exist.")) {

                                }

                            }
                        }
                    } catch (Exception e) {
                        INSTANCE.Error(context, e.getMessage());
                        Log.e("sdsd", e.getMessage());

                    }


                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


        } catch (
                Exception e) {
            e.printStackTrace();
            ll_form.setVisibility(View.GONE);
            ll_AOI.setVisibility(View.VISIBLE);
            try {
                if (loader != null && loader.isShowing()) {
                    loader.dismiss();
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }

        }
    }

    /**
     * Saves expert details with the given category, skills and upvotes. On status "1" it sets
     * "isEpert" to "true", shows the message, opens ExpertPosr and finishes the activity.
     */
    public void Coust_Expert(String userType, String loginTypeID, String userName, String name, String mobileNumber
            , String emailID, String state, String city, String tahsil, String pinCode, String userID, String deviceID
            , String action, int expertCatID, String bioData, String company, String experience, String skills, int upvotes
            , String refrelCode, String facebookUrl, String twitterUrl, String fcmToken, final Activity context, LinearLayout ll_form, LinearLayout ll_AOI, final String ID) {

        try {

            loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
            loader.show();
            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);

            // State and city are sent one lower than parsed, e.g. "5" and "12" go out as 4 and 11.
            // The other two registration methods send them unchanged.
            int stateID = Integer.parseInt(state) - 1;
            int cityID = Integer.parseInt(city) - 1;
            Call<LoginTypeResponse> call = endPointInterface.update_user_and_expert_details(userName, Integer.parseInt(userType), Integer.parseInt(loginTypeID)
                    , name, mobileNumber, emailID, stateID, cityID, tahsil, pinCode, Integer.parseInt(userID), deviceID, action
                    , expertCatID, bioData, company, experience, skills, upvotes, refrelCode, facebookUrl, twitterUrl, fcmToken);

            call.enqueue(new Callback<LoginTypeResponse>() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("Response", "Expert : " + new Gson().toJson(response.body()).toString());

                    try {
                        if (response.body() != null) {
                            if (response.body().getStatusCode().equals("1")) {
                                SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
                                editor = sharedPreferences.edit();
                                // This flag is what insert_answer reads to stop offering the
                                // profile prompt.
                                editor.putString("isEpert", "true").apply();
                                INSTANCE.Error(context, response.body().getMessage());
                                Intent intent = new Intent(context, ExpertPosr.class);
                                context.startActivity(intent);
                                // The success dialog is shown just before finish(), so ExpertPosr
                                // ends up as the visible screen.
                                context.finish();

                            }
                        }
                    } catch (Exception e) {
                        INSTANCE.Error(context, e.getMessage());

                    }


                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    try {
                        if (loader != null && loader.isShowing()) {
                            loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


        } catch (
                Exception e) {
            e.printStackTrace();
            try {
                if (loader != null && loader.isShowing()) {
                    loader.dismiss();
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }


        }
    }

    /**
     * Dialog for a plain Context: a title and the message, with no button. Java picks this
     * overload only when the argument's static type is not Activity, as in RewardedVedio.
     */
    public void Error(Context context, String s) {
        try {
            new androidx.appcompat.app.AlertDialog.Builder(context)
                    .setTitle("Attention!")
                    .setMessage(s)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Activity overload with an OK button that only closes the dialog. Every call here that passes
     * an Activity-typed variable resolves to this one.
     */
    public void Error(Activity context, String s) {
        try {
            new androidx.appcompat.app.AlertDialog.Builder(context)
                    .setTitle("Attention!")
                    .setMessage(s)

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    })

                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates alert_label_editor and fills the points, heading, sub-text and button label. Both
     * the ok text and the start area finish the activity. Closing the dialog another way leaves
     * the activity open.
     */
    public void Errorwithok(Activity context, String s, String titletext, String sub, String button) {
        try {
            LayoutInflater li = context.getLayoutInflater();
            //Creating a view to get the dialog box
            View confirmDialog;
            confirmDialog = li.inflate(R.layout.alert_label_editor, null);

            RelativeLayout start = confirmDialog.findViewById(R.id.start);
            TextView textOK = confirmDialog.findViewById(R.id.ok);
            TextView points = confirmDialog.findViewById(R.id.points);
            TextView we = confirmDialog.findViewById(R.id.we);
            TextView sd = confirmDialog.findViewById(R.id.sd);
            TextView button_tv = confirmDialog.findViewById(R.id.button);
            points.setText(s);
            we.setText(sub);
            sd.setText(titletext);
            button_tv.setText(button);
            // The ok text and the start area do the same thing, so a tap on either ends the
            // screen.
            textOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.finish();
                }
            });

            start.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    context.finish();
                }
            });
            //Creating an AlertDialog Builder object
            androidx.appcompat.app.AlertDialog.Builder alertdialogbuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
            //Adding our dialog box to the view of alert dialog
            alertdialogbuilder.setView(confirmDialog);
            //Creating an alert dialog
            androidx.appcompat.app.AlertDialog alertDialog = alertdialogbuilder.create();
            //Displaying the alert dialog
            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the message in alert_label_editor's text view and finishes the activity on ok. It has
     * no try, so inflation or show errors reach the caller.
     */
    public void Errorwithfinish(Activity context, String s) {
        LayoutInflater li = context.getLayoutInflater();
        //Creating a view to get the dialog box
        View confirmDialog;
        confirmDialog = li.inflate(R.layout.alert_label_editor, null);

        TextView text = confirmDialog.findViewById(R.id.text);
        TextView textOK = confirmDialog.findViewById(R.id.ok);
        TextView we = confirmDialog.findViewById(R.id.we);
        TextView sd = confirmDialog.findViewById(R.id.sd);

        text.setText(s);
        textOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
            }
        });
        //Creating an AlertDialog Builder object
        androidx.appcompat.app.AlertDialog.Builder alertdialogbuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        //Adding our dialog box to the view of alert dialog
        alertdialogbuilder.setView(confirmDialog);
        //Creating an alert dialog
        androidx.appcompat.app.AlertDialog alertDialog = alertdialogbuilder.create();

        //Displaying the alert dialog
        alertDialog.show();

    }

    /**
     * Uses the label_editor layout; ok finishes the activity, so select_quiz_que_ans closes a quiz
     * that could not load.
     */
    public void Errorwithfinishok(Activity context, String s) {
        LayoutInflater li = context.getLayoutInflater();
        //Creating a view to get the dialog box
        View confirmDialog;
        confirmDialog = li.inflate(R.layout.label_editor, null);

        TextView text = confirmDialog.findViewById(R.id.text);
        TextView textOK = confirmDialog.findViewById(R.id.ok);
        ImageView iv = confirmDialog.findViewById(R.id.iv);
        text.setText(s);
        textOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                context.finish();


            }
        });
        //Creating an AlertDialog Builder object
        androidx.appcompat.app.AlertDialog.Builder alertdialogbuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        //Adding our dialog box to the view of alert dialog
        alertdialogbuilder.setView(confirmDialog);
        //Creating an alert dialog
        androidx.appcompat.app.AlertDialog alertDialog = alertdialogbuilder.create();

        //Displaying the alert dialog
        alertDialog.show();

    }


    /**
     * Same layout as Errorwithok, but both the ok text and the start area open SignupFr with flag
     * "2" and an empty email, then finish. insert_answer uses it when an answer first makes the
     * user an expert.
     */
    public void ErrorwithExpertok(Activity context, String s, String titletext, String sub, String button) {
        LayoutInflater li = context.getLayoutInflater();
        //Creating a view to get the dialog box
        View confirmDialog;
        confirmDialog = li.inflate(R.layout.alert_label_editor, null);

        RelativeLayout start = confirmDialog.findViewById(R.id.start);
        TextView textOK = confirmDialog.findViewById(R.id.ok);

        TextView points = confirmDialog.findViewById(R.id.points);
        TextView we = confirmDialog.findViewById(R.id.we);
        TextView sd = confirmDialog.findViewById(R.id.sd);
        TextView button_tv = confirmDialog.findViewById(R.id.button);
        points.setText(s);
        we.setText(titletext);
        sd.setText(sub);
        button_tv.setText(button);
        textOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The intent carries only flag and email; no name is passed here.
                Intent intent = new Intent(context, SignupFr.class);
                intent.putExtra("flag", "2");
                intent.putExtra("email", "");
                context.startActivity(intent);
                context.finish();

            }
        });

        start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SignupFr.class);
                intent.putExtra("flag", "2");
                intent.putExtra("email", "");
                context.startActivity(intent);
                context.finish();
            }
        });
        //Creating an AlertDialog Builder object
        androidx.appcompat.app.AlertDialog.Builder alertdialogbuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        //Adding our dialog box to the view of alert dialog
        alertdialogbuilder.setView(confirmDialog);
        //Creating an alert dialog
        androidx.appcompat.app.AlertDialog alertDialog = alertdialogbuilder.create();
        //Displaying the alert dialog
        alertDialog.show();

    }

    /**
     * OK opens MyProfile and finishes the activity; Coust_registration uses it after a successful
     * update.
     */
    public void Errorwithnoreok(Activity context, String s) {
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle("Attention!")
                .setMessage(s)

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(context, MyProfile.class));
                        context.finish();
                    }
                })

                .show();

    }


    /**
     * Loads a few items of a category into a two-column grid with catAdapter and switches the
     * progress bar around the request. The recycler is made visible only for a non-null body.
     */
    public void getVedioByCatID(final Activity context, final String categoryID, final RecyclerView recycler_view, ProgressBar pb) {
        try {
            pb.setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            // The arguments 0 and 2 keep this request small compared with getVedioByCatIDAll's 0
            // and 100.
            Call<LoginTypeResponse> call = endPointInterface.getAllVedioByCatID(categoryID, 0, 2);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    // The bar is hidden only in onResponse; on failure it stays visible.
                    pb.setVisibility(View.GONE);
                    Log.e("getVedioByCatID", "getAOIID : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            recycler_view.setVisibility(View.VISIBLE);
                            LoginTypeResponse loginTypeResponse = gson.fromJson(new Gson().toJson(response.body()).toString(), new TypeToken<LoginTypeResponse>() {
                            }.getType());
                            catAdapter cat = new catAdapter(loginTypeResponse.getData(), context);

                            // A new GridLayoutManager is set on each reply, replacing any manager
                            // the recycler already had.
                            recycler_view.setLayoutManager(new GridLayoutManager(context, 2));
                            recycler_view.setAdapter(cat);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches one video by ID and passes the JSON to HomeFullFragment.setData, even for a null
     * body, which arrives as "null". A non-numeric videoID throws before the request.
     */
    public void getVedio_by_VideoID(final Activity context, final String videoID) {
        try {

            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            // The ID is parsed here, so the caller passes it as text.
            Call<LoginTypeResponse> call = endPointInterface.getVedio_by_VideoID(Integer.parseInt(videoID));
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {

                    Log.e("getVedio_by_VideoID", "getAOIID : " + new Gson().toJson(response.body()).toString());
                    try {
                        HomeFullFragment.setData(context, new Gson().toJson(response.body()).toString());
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests most-viewed video details and only logs the reply.
     */
    public void getvideodetail_Most_viewed(final Activity context) {
        try {

            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            Call<LoginTypeResponse> call = endPointInterface.getvideodetail_Most_viewed();
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {

                    Log.e("getVedio_by_VideoID", "getAOIID : " + new Gson().toJson(response.body()).toString());

                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This overload sends getAllVedioByCatID with the category ID and the arguments 0 and 20, and
     * fills the grid the same way as getVedioByCatID.
     */
    public void select_reward_redeem_history_by_user_id(final Activity context, final String categoryID, final RecyclerView recycler_view, ProgressBar pb) {
        try {
            pb.setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();


            EndPointInterface endPointInterface = ApiClient.getClient().create(EndPointInterface.class);
            // The request and the handling below match getVedioByCatID except for the third
            // argument.
            Call<LoginTypeResponse> call = endPointInterface.getAllVedioByCatID(categoryID, 0, 20);
            call.enqueue(new Callback<LoginTypeResponse>() {
                @Override
                public void onResponse(Call<LoginTypeResponse> call, final Response<LoginTypeResponse> response) {
                    pb.setVisibility(View.GONE);

                    Log.e("getVedioByCatID", "getAOIID : " + new Gson().toJson(response.body()).toString());
                    try {
                        if (response.body() != null) {
                            recycler_view.setVisibility(View.VISIBLE);
                            LoginTypeResponse loginTypeResponse = gson.fromJson(new Gson().toJson(response.body()).toString(), new TypeToken<LoginTypeResponse>() {
                            }.getType());
                            catAdapter cat = new catAdapter(loginTypeResponse.getData(), context);

                            recycler_view.setLayoutManager(new GridLayoutManager(context, 2));
                            recycler_view.setAdapter(cat);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<LoginTypeResponse> call, Throwable t) {
                    Log.e("response", "Banner " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Initialises Mobile Ads with the app ID, loads an interstitial and shows it as soon as it
     * loads; if loading fails nothing is shown. Each call creates a new ad object.
     */
    public void showInterstialAdd(Activity context) {
        try {
            // Initialisation runs on every call, before the ad unit is set up.
            MobileAds.initialize(context, context.getResources().getString(R.string.app_id));
            final InterstitialAd itrestitial = new InterstitialAd(context);
            itrestitial.setAdUnitId(context.getResources().getString(R.string.itrestitial));
            itrestitial.loadAd(new AdRequest.Builder().build());
            itrestitial.setAdListener(new AdListener() {
                // Showing from onAdLoaded means the ad appears as soon as it is ready, wherever
                // the user is in the app.
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    itrestitial.show();
                }

                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                }

                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }

                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                public void onAdClosed() {

                    // Code to be executed when the interstitial ad is closed.
                }

                public void onAdClicked() {


                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads a rewarded video. Type "2" shows it when it loads; other types only load it. Finishing
     * the video sets isCompleted and opens ChatRoomfr for the user's room. Closing it before the
     * end shows a dialog and calls show() again.
     */
    public void RewardedVedio(final Context mContext, final String type) {
        // The reset happens before loading, so a close from an earlier video after this point
        // counts as not completed.
        isCompleted = false;

        final RewardedVideoAd mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);

        // The ad unit comes from the rewarded string resource and the request carries no extra
        // targeting.
        mRewardedVideoAd.loadAd(mContext.getResources().getString(R.string.rewarded), new AdRequest.Builder().build());

        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Closing before completion re-shows the video, so the chat opens only after a
                // full viewing.
                if (!isCompleted) {
                    INSTANCE.Error(mContext, "Please see full video for Requesting video");
                    mRewardedVideoAd.show();
                }

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // Types other than "2" load the ad without showing it here.
                if (type.equals("2")) {
                    mRewardedVideoAd.show();
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoCompleted() {
                // The flag is set before the chat opens, so the close that follows does not show
                // the video again.
                isCompleted = true;
                Intent i = new Intent(mContext, ChatRoomfr.class);
                // The room key is the fixed ID string, an underscore and the stored FirebaseUID,
                // the same key written by UpdateUserOnFirebase.
                i.putExtra("Room", "By2QC3628GOz5qjte6QegfmZHzj1_" + mContext.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("FirebaseUID", ""));
                i.putExtra("Name", "Vle Support Team");
                i.putExtra("ProfilePic", "96" + ".jpg");
                i.putExtra("SenderID", "By2QC3628GOz5qjte6QegfmZHzj1");
                i.putExtra("UserType", "Vle Society Team");
                i.putExtra("ChatRoomAdmin", "Sender");
                i.putExtra("fragment", "2");
                mContext.startActivity(i);
            }
        });

    }

    /**
     * Checks an email with one case-insensitive pattern: word characters, dots or hyphens before
     * the at sign, then one or more dot-ended domain labels, then a 2 to 4 letter ending. A null
     * email throws NullPointerException.
     */
    public boolean isValidEmail(String email) {
        // A domain with no dot fails, a four-letter ending passes and a six-letter ending fails.
        String ePattern = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern p = Pattern.compile(ePattern, Pattern.CASE_INSENSITIVE);
        return p.matcher(email).matches();
    }


}
