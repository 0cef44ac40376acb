/*
 * Builds a push-notification request from values set through chained calls and posts it
 * asynchronously over HTTP. A caller gets an empty builder from initialize(), calls any of the
 * setters (each stores one value and returns the same builder), then calls send(). send() turns
 * the stored fields into JSON through getValidJsonBody() and enqueues a POST with a JSON content
 * type and a key-based Authorization header. The body carries a "to" target, a "notification"
 * object for the visible alert, and a "data" object that repeats title and body along with sender
 * details. The outcome is only logged.
 */
package com.ralsabex.Utils;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmNotificationBuilder {
    /**
     * Media type passed to RequestBody.create, so the posted JSON is labelled as UTF-8.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    private static final String TAG = "FcmNotificationBuilder";
    private static final String SERVER_API_KEY = "YOUR_FCM_SERVER_KEY"; // fcm server api key


    private static final String Key_User_type = "usertype";
    /**
     * Computed once when the class loads, from whatever base URL ApplicationConstant holds at that
     * moment.
     */
    private static final String FCM_URL = ApplicationConstant.INSTANCE.baseUrl + "/fcm/send"; // fcm url, under the web service's root (a setting)
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String APPLICATION_JSON = "application/json";
    private static final String AUTHORIZATION = "Authorization";
    /**
     * Authorization header value: the server key with a "key=" prefix.
     */
    private static final String AUTH_KEY = "key=" + SERVER_API_KEY;
    private static final String KEY_TO = "to";

    private static final String KEY_NOTIFICATION = "notification";
    private static final String KEY_TITLE = "title";
    private static final String KEY_TEXT = "body";
    private static final String KEY_SOUND = "sound";

    private static final String KEY_DATA = "data";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_UID = "uid";
    private static final String KEY_FIREBASETOKEN = "FirebaseToken";
    private static final String KEY_PROFILEPIC = "ProfilePic";
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEYTO_FCM_TOKEN = "keyTo_fcm_token";

    private String mTitle;
    private String mMessage;
    private String mUsername;

    private String mFirebaseToken;
    private String mReceiverFirebaseToken;
    private String Room;
    private String sound;

    /**
     * Target placed under the top-level "to" key; set by toFirebase().
     */
    private String mtoFirebase;

    private String ProfilePic;
    private String mUid;
    private String usertype;

    /**
     * Private, so instances come only from initialize().
     */
    private FcmNotificationBuilder() {

    }

    public FcmNotificationBuilder usertype(String usertype) {
        this.usertype = usertype;
        return this;
    }
    public static FcmNotificationBuilder initialize() {
        return new FcmNotificationBuilder();
    }

    public FcmNotificationBuilder title(String title) {
        this.mTitle = title;
        return this;
    }

    public FcmNotificationBuilder message(String message) {
        this.mMessage = message;
        return this;
    }


    public FcmNotificationBuilder profilepic(String ProfilePic) {
        this.ProfilePic = ProfilePic;
        return this;
    }

    public FcmNotificationBuilder username(String username) {
        mUsername = username;
        return this;
    }

    public FcmNotificationBuilder toFirebase(String mtoFirebase) {
        this.mtoFirebase = mtoFirebase;
        return this;
    }


    public FcmNotificationBuilder user_id(String uid) {
        mUid = uid;
        return this;
    }


    /**
     * Sender token; sent in the data object under "FirebaseToken".
     */
    public FcmNotificationBuilder firebaseToken(String firebaseToken) {
        mFirebaseToken = firebaseToken;
        return this;
    }

    /**
     * Receiver token; sent in the data object under "fcm_token". It is not the delivery target,
     * which toFirebase() sets.
     */
    public FcmNotificationBuilder receiverFirebaseToken(String firebaseToken) {
        mReceiverFirebaseToken = firebaseToken;
        return this;
    }
    /**
     * Goes only into the notification object's "sound" entry.
     */
    public FcmNotificationBuilder receiversound(String sound){
        this.sound=sound;
        return this;
    }

    /**
     * Returns at once, before the request finishes, and reports nothing back to the caller.
     */
    public void send() {

        RequestBody requestBody = null;
        try {
            requestBody = RequestBody.create(MEDIA_TYPE_JSON, getValidJsonBody().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Request request = new Request.Builder()
                .addHeader(CONTENT_TYPE, APPLICATION_JSON)
                .addHeader(AUTHORIZATION, AUTH_KEY)
                .url(FCM_URL)
                .post(requestBody)
                .build();
        // A new client is made for each call. The request runs on OkHttp's own background thread,
        // so both callbacks below run off the UI thread.
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onGetAllUsersFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole response body into memory and closes it; the result is
                // logged at error level, like every other message here.
                Log.e(TAG, "onResponse: " + response.body().string());
            }
        });

    }


    /**
     * Android's org.json JSONObject.put removes a key when its value is null, so the key for any
     * setter that was never called is left out. For example, with no sound set, the notification
     * object holds only "title" and "body".
     */
    private JSONObject getValidJsonBody() throws JSONException {
        JSONObject jsonObjectBody = new JSONObject();
        jsonObjectBody.put(KEY_TO, mtoFirebase);

        JSONObject notificationBody = new JSONObject();
        notificationBody.put(KEY_TITLE, mTitle);
        notificationBody.put(KEY_TEXT, mMessage);
        notificationBody.put(KEY_SOUND, sound);

        jsonObjectBody.put(KEY_NOTIFICATION , notificationBody);


        JSONObject dataBody = new JSONObject();
        // Title and body are written again in the data object, so they reach the receiver in both
        // payloads.
        dataBody.put(KEY_TITLE, mTitle);
        dataBody.put(KEY_TEXT, mMessage);
        dataBody.put(KEY_USERNAME, mUsername);
        dataBody.put(KEY_UID, mUid);
        dataBody.put(KEY_FIREBASETOKEN, mFirebaseToken);
        dataBody.put(KEY_PROFILEPIC, ProfilePic);
        dataBody.put(KEY_FCM_TOKEN, mReceiverFirebaseToken);
        dataBody.put(Key_User_type, usertype);
        jsonObjectBody.put(KEY_DATA, dataBody);
        // Logs the full body, tokens included, before it is sent.
        Log.e(TAG, "onrequest: " + jsonObjectBody);
        return jsonObjectBody;
    }

}
