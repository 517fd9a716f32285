/*
 * Receives Firebase Cloud Messaging messages and, when one carries a notification payload, shows
 * its body as a system notification that opens MainActivity. onMessageReceived logs the sender and
 * any data payload through Helper.log, then hands the notification body to sendNotification.
 * sendNotification picks a Notification.Builder call chain by Android version, attaches a one-shot
 * PendingIntent that launches MainActivity, and posts the result under a fixed id.
 */
package melnovik.gertee.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import melnovik.gertee.R;
import melnovik.gertee.activity.MainActivity;
import melnovik.gertee.helper.Helper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Called when message is received.
     *
     * @param message Remote message that has been received.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Helper.log("From: " + message.getFrom());

        // Check if message contains a data payload.
        if (message.getData().size() > 0) {
            Helper.log("Message data payload: " + message.getData());
        }

        // Check if message contains a notification payload.
        if (message.getNotification() != null) {
            // The string concatenation turns the body into a String even when getBody returns
            // null, in which case the text shown is "null".
            sendNotification("" + message.getNotification().getBody());
            Helper.log("Message Notification Body: " + message.getNotification().getBody());
        }
    }

    /**
     * The annotation silences the deprecation warnings for the single-argument Builder
     * constructor, getNotification and PRIORITY_HIGH, which the version branches below still call.
     */
    @SuppressWarnings("deprecation")
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class);
        // Together with FLAG_ACTIVITY_SINGLE_TOP added further down, this means that if
        // MainActivity already sits in the task, the activities above it are closed and the
        // existing instance receives the intent in onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bitmap bigImage = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Notification notification = null;
        // Below API 16 the Builder has no build(), so getNotification produces the notification.
        // API 16 to 20 also sets high priority. API 21 and later use a separate drawable as the
        // small icon and set an empty vibration pattern. The three conditions cover every SDK_INT,
        // so exactly one branch runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            notification = new Notification.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(bigImage)
                    .setContentTitle("Gertee")
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .getNotification();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = new Notification.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(bigImage)
                    .setContentTitle("Gertee")
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.ic_flat_gertee)
                    .setLargeIcon(bigImage)
                    .setContentTitle("Gertee")
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setVibrate(new long[0])
                    .build();
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // This flag must be added before the PendingIntent is created below, because that step
        // captures the intent as it is at that moment.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 1 with FLAG_ONE_SHOT makes the PendingIntent usable for a single launch.
        // contentIntent is set directly on the built Notification rather than through the builder.
        if (notification != null)
            notification.contentIntent = PendingIntent.getActivity(getApplicationContext(), 1, intent, PendingIntent.FLAG_ONE_SHOT);

        // Id 0 is used for every message, so each new notification replaces the one already shown
        // instead of appearing beside it.
        if (notificationManager != null)
            notificationManager.notify(0, notification);
    }
}
