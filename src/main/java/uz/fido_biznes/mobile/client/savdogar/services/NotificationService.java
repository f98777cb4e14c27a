/*
 * Receives Firebase Cloud Messaging push messages. A wallet payload goes to the HCE component; a
 * plain notification payload becomes a system notification that opens MainActivity.
 * onMessageReceived picks the path: a data entry "rnsMsg" goes to FidoApplication.HCE, and
 * otherwise a notification payload goes through sendNotification, which builds it on the
 * "notifications" channel. onNewToken stores each refreshed registration token through Paper and
 * also copies it to the clipboard.
 */
package uz.fido_biznes.mobile.client.savdogar.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.paperdb.Paper;

import java.util.Random;

import uz.fido_biznes.mobile.client.savdogar.FidoApplication;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.MainActivity;
import uz.fido_biznes.mobile.client.savdogar.utils.Logger;

public class NotificationService extends FirebaseMessagingService {
    private static final String TAG = "Logger==";
    /**
     * The builder and the channel created on Android 8 and later both use this ID, so the two must
     * stay equal.
     */
    private static final String CHANNEL_ID = "notifications";
    private Uri soundUri;
    private boolean vibrate;

    public NotificationService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage.getNotification() != null) {

            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        Log.d("frommessage: ", "From: " + remoteMessage.getFrom());

        // The data branch wins, so a message carrying both "rnsMsg" and a notification payload
        // shows no notification. An "rnsMsg" value with neither prefix is only logged and then
        // dropped.
        if (remoteMessage.getData().containsKey("rnsMsg")) {

            Logger.writeLog("push notification data before: " + remoteMessage.getData().get("rnsMsg"));

            String pushNotificationData = (String) remoteMessage.getData().get("rnsMsg");

            Logger.writeLog("push notification data: " + pushNotificationData);

            // Only HCE wallet messages are forwarded to the HCE SDK
            if (pushNotificationData.length() > 0 && (pushNotificationData.startsWith("D8WLT") || pushNotificationData.startsWith("VTS"))) {
                Logger.writeLog("HCE API NOTIFICATION SENT");
                FidoApplication.HCE.processPushNotification(pushNotificationData);
            }
        } else if (remoteMessage.getNotification() != null) {

            // A missing title or body becomes an empty string, so the builder never receives null
            // text.
            String title = remoteMessage.getNotification().getTitle() != null ? remoteMessage.getNotification().getTitle() : "";
            String body = remoteMessage.getNotification().getBody() != null ? remoteMessage.getNotification().getBody() : "";

            // The pattern {0} holds only a start delay and no vibration segment, so it adds no
            // vibration.
            sendNotification(title, body, new long[]{0}, soundUri);
        }

    }


    private void sendNotification(String title, String msgBody, long[] vibrate, Uri soundUri) {


        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With FLAG_ONE_SHOT the tap intent can fire only once. CLEAR_TOP removes any activities
        // sitting above an existing MainActivity instead of stacking another one on top.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(msgBody)
                .setAutoCancel(true)
                .setVibrate(vibrate)
                .setSound(soundUri)
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 a notification is shown only on an existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));

        // A random ID per notification keeps earlier notifications visible instead of replacing
        // them, unless two draws happen to collide.
        notificationManager.notify(getRequestCode(), notificationBuilder.build());
    }

    /**
     * Returns a value from 100 to 900099, because nextInt(900000) gives 0 to 899999 and 100 is
     * added.
     */
    private static int getRequestCode() {
        Random rnd = new Random();
        return 100 + rnd.nextInt(900000);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("FCM token", token);

        clipboardManager.setPrimaryClip(clipData);

        // Stored under "fcm_token" in Paper's default book, the same storage that
        // MainActivity.onCreate initialises with Paper.init.
        Paper.book().write("fcm_token", token);
    }
}
