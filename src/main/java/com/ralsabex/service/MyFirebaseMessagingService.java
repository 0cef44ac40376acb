/*
 * Receives Firebase Cloud Messaging events for the app: it saves each new device token in the
 * "Login" preferences and turns each incoming message into a system notification.
 * onMessageReceived passes the message's data map to sendNotification. sendNotification stores
 * feed events through DatabaseHandler, picks the screen to open from keywords in "text", and posts
 * every notification under the fixed id 0, so a new one replaces the one still shown. Any
 * exception thrown while building the notification is caught and printed, and no notification
 * appears for that message.
 */
package com.ralsabex.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralsabex.Activity.ViewPost;
import com.ralsabex.Activity.ViewQuestion;
import com.ralsabex.Activity.ViewQuiz;
import com.ralsabex.Chat.chat_group_user;
import com.ralsabex.MainActivity;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.DatabaseHandler;
import com.ralsabex.Utils.UtilMethods;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The token is written under "FCMTOKEN" in the "Login" file so other code can read it later;
     * apply() writes it asynchronously.
     */
    @Override
    public void onNewToken(@NonNull String token) {

        super.onNewToken(token);
        Log.e("onNewToken",token);
        pref = getApplicationContext().getSharedPreferences("Login", MODE_PRIVATE);
        editor = pref.edit();
        editor.putString("FCMTOKEN",token).apply();
    }

    /**
     * Only onNewToken assigns these fields; the Expertpost branch of sendNotification declares
     * locals with the same names that hide them.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);
        // Get message
        RemoteMessage.Notification message = remoteMessage.getNotification();
        // Title, text and body are read from this data map, not from the notification payload
        // above, which is null for data-only messages.
        Map<String,String>  data = remoteMessage.getData();
        // A missing "text" key, or a "text" value without the parts the parsing below expects,
        // throws here and is caught, so the message is dropped silently.
        try {
            // Display message in notification
            sendNotification(message, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Method to display notifications
    private void sendNotification(RemoteMessage.Notification message, Map<String, String> data) {
        DatabaseHandler db = new DatabaseHandler(getApplicationContext());

        // The launcher icon is used as the large icon of every notification.
        Bitmap bitmapIcon = BitmapFactory.decodeResource(getApplicationContext().getResources(),
                R.mipmap.ic_launcher);

        String messageData = "";

        // Create an Intent for the activity you want to start
        Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
        resultIntent.putExtra("notification", data.get(0));
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Without "usertype" the message is a feed event, stored through addNotification with "N" and
        // routed by keywords in "text". With it, the message is a chat message.
        if(data.get("usertype")==null) {
            db.addNotification(getApplicationContext(),data.get("title"),data.get("text"),"N");

            // Checks run in order and the first match wins; text containing both "Question" and
            // "commented" opens ViewQuestion. The id is the part before the first underscore, e.g.
            // "42_New Question" gives arr[0] = "42".
            if (data.get("text").trim().contains("Question")) {
                String[] arr = data.get("text").trim().split("_");
                resultIntent = new Intent(getApplicationContext(), ViewQuestion.class);
                resultIntent.putExtra("questionID", arr[0]);
            } else if (data.get("text").trim().contains("Expertpost")) {
                // Needs at least one underscore, or arr[1] throws; arr[0] is stored as "expertID"
                // and arr[1] as "expert".
                String[] arr = data.get("text").trim().split("_");
                SharedPreferences pref = getApplication().getSharedPreferences("Login", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // followerCount is cleared before the expert values are saved.
                editor.putString("followerCount", "").apply();
                editor.putString("expert", arr[1]).apply();
                editor.putString("expertID", arr[0]).apply();
                CustomLoader loading = new CustomLoader(getApplicationContext(), android.R.style.Theme_Translucent_NoTitleBar);
                // Expert answers are fetched right away, while the notification itself still opens
                // MainActivity.
                UtilMethods.INSTANCE.SelectAllExpertAnswer(getApplicationContext(), arr[0], loading);
            } else if (data.get("text").trim().contains("commented")) {
                String[] arr = data.get("text").trim().split("_");
                resultIntent = new Intent(getApplicationContext(), ViewPost.class);
                resultIntent.putExtra("PostID", arr[0]);
            } else if (data.get("text").trim().contains("Admin")) {
                String[] arr = data.get("text").trim().split("_");
                resultIntent = new Intent(getApplicationContext(), ViewPost.class);
                resultIntent.putExtra("PostID", arr[0]);
            } else if (data.get("text").trim().contains("Posted New Video")) {
                String[] arr = data.get("text").trim().split("_");
                resultIntent = new Intent(getApplicationContext(), MainActivity.class);
                // The extra keys "VedioID" and "ArtileID" must match exactly what MainActivity
                // reads.
                resultIntent.putExtra("VedioID", arr[0]);
            } else if (data.get("text").trim().contains("Posted New Quiz")) {
                String[] arr = data.get("text").trim().split("_");
                resultIntent = new Intent(getApplicationContext(), ViewQuiz.class);
                resultIntent.putExtra("PostID", arr[0]);
            } else if (data.get("text").trim().contains("Posted New Article")) {
                String[] arr = data.get("text").trim().split("_");
                resultIntent = new Intent(getApplicationContext(), MainActivity.class);
                resultIntent.putExtra("ArtileID", arr[0]);
            } else {
                resultIntent = new Intent(getApplicationContext(), MainActivity.class);
            }
            // Text with an underscore must also contain a colon; only the part between the first
            // and second colon is shown, e.g. "42_Question:Why:now" shows "Why". Without a colon,
            // index 1 throws and the message is dropped.
            if (data.get("text").contains("_")) {
                messageData = data.get("text").split(":")[1];
            } else {
                messageData = data.get("text");
            }
        }
        else
        {
            // Chat messages show their "body" and open chat_group_user with no extras.
            messageData = data.get("body");

            resultIntent = new Intent(getApplicationContext(), chat_group_user.class);
        }


        // FLAG_UPDATE_CURRENT: a notification replacing an untapped one to the same screen carries
        // its own extras, not the earlier one's.
        PendingIntent resultPendingIntent =PendingIntent.getActivity(getApplicationContext(),0,resultIntent,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        // With request code 0, all notifications share a single PendingIntent slot, so its extras
        // are replaced each time.
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        // The builder and the channel below must use this same id, or on Android O and later the
        // notification is not shown.
        String NOTIFICATION_CHANNEL_ID = "channel_id";
        // Build the notification
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                .setContentTitle(data.get("title"))
                .setContentText(messageData)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(resultPendingIntent)
                .setContentInfo(data.get(2))
                .setLargeIcon(bitmapIcon)
                .setColor(Color.RED)
                .setColorized(true)
                .setColor(getApplicationContext().getResources().getColor(R.color.white))
                .setLights(Color.WHITE, 1000, 300)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.mipmap.ic_launcher);
        // Notification channels are required from Android O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every message is harmless, because creating a channel that
            // already exists leaves the user's settings in place and only updates the name and
            // description.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("channel description");
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Issue the notification
        notificationManager.notify(0, notificationBuilder.build());
    }

}
