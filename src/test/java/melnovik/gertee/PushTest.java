/*
 * Delivers RemoteMessage bundles straight to MyFirebaseMessagingService and inspects the results
 * through Robolectric's notification manager and log shadows. A message that carries a
 * notification body posts a single notification titled "Gertee", and tapping it opens
 * MainActivity. A message with only data keys posts nothing and is written to the "Gertee" log
 * tag.
 */
package melnovik.gertee;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import melnovik.gertee.activity.MainActivity;
import melnovik.gertee.fcm.MyFirebaseMessagingService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J21 push message.
 */
public class PushTest extends AppTest {

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    private static void receive(Bundle message) {
        // Every message is marked as coming from the newfood topic before the service is set up
        // and handed the message.
        message.putString("from", "/topics/newfood");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
    }

    @Test
    public void aNotificationPayloadPostsAGerteeNotificationThatOpensTheMainScreen() {
        Bundle message = new Bundle();
        // These gcm.notification keys make the bundle carry a notification payload, which is what
        // leads to a posted notification.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.notification.body", "Шинэ хоол нэмэгдлээ");
        receive(message);

        // Exactly one notification is expected. Its title is fixed as "Gertee" and its text is the
        // message body.
        assertEquals(1, shadowOf(notifications()).size());
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Gertee", shadowOf(notification).getContentTitle());
        assertEquals("Шинэ хоол нэмэгдлээ", shadowOf(notification).getContentText());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDataOnlyPayloadIsOnlyLogged() {
        Bundle message = new Bundle();
        // There are no notification keys, so the message holds data only.
        message.putString("foodId", "food_buuz");
        receive(message);

        assertEquals(0, shadowOf(notifications()).size());
        // The data is logged in key=value form, so the check looks for "foodId=food_buuz" in any
        // entry under the tag.
        assertTrue(ShadowLog.getLogsForTag("Gertee").stream().anyMatch(log -> log.msg.contains("foodId=food_buuz")));
    }
}
