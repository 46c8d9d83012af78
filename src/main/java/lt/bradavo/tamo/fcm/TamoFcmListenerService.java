/*
 * Handles callbacks from the messaging service. A new token is always stored, and while push is
 * enabled the session's tags are sent through flagStore on an io thread, with failures only
 * logged. An incoming message is saved to Realm when it has text and is then posted as a
 * notification that opens LoginActivity. The two fields are set by GeneratedFcmServiceBase before
 * either callback runs.
 */
package lt.bradavo.tamo.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.api.FlagStore;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.CrashReporter;
import lt.bradavo.tamo.helpers.RealmTransactions;
import lt.bradavo.tamo.models.realm.RealmPushMessage;
import lt.bradavo.tamo.ui.login.LoginActivity;

/**
 * Receives the push service's calls. A new push token is stored and, while push is on, saved to
 * this device's push installation with the session's tags. A message (data "title" and "message")
 * is kept as a RealmPushMessage and shown as a notification that opens the app at its launcher.
 */
public class TamoFcmListenerService extends GeneratedFcmServiceBase {
    private static final String CHANNEL_ID = "tamo.push.messages";
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";

    FlagStore flagStore;
    AppPreferences appPreferences;

    @Override
    public void onNewToken(String token) {
        appPreferences.setPushToken(token);
        if (appPreferences.isPushEnabled()) {
            // updateFlags runs off the calling thread. Its result is ignored, and a failure goes
            // to CrashReporter instead of being thrown in the service.
            flagStore.updateFlags(appPreferences.getTags())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(saved -> { }, CrashReporter::logException);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // A missing title falls back to the app name. A missing message is not stored, but a
        // notification is still posted.
        String title = data.get(KEY_TITLE) != null ? data.get(KEY_TITLE) : getString(R.string.app_name);
        String message = data.get(KEY_MESSAGE);

        if (message != null) {
            // copyToRealmOrUpdate inserts the message, or replaces an existing one with the same
            // primary key, inside a transaction the helper closes.
            RealmTransactions.executeTransactionAndClose(realm -> realm.copyToRealmOrUpdate(RealmPushMessage.create(message)));
        }
        showNotification(title, message);
    }

    /**
     * Each message gets its own notification; tapping it starts the launcher activity.
     */
    private void showNotification(String title, String message) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on. The channel is created on every message, and
        // creating one with an existing id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.push_notifications_title), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(this, LoginActivity.class)
                .setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 and the same intent make all these notifications share one PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes that intent, and newer Android versions require a
        // mutability flag such as FLAG_IMMUTABLE.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_message)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The id keeps the low 31 bits of the clock, so it is never negative. Messages in
        // different milliseconds get different ids, and an id repeats only after 2^31 ms, about
        // 24.8 days.
        manager.notify((int) (System.currentTimeMillis() & Integer.MAX_VALUE), builder.build());
    }
}
