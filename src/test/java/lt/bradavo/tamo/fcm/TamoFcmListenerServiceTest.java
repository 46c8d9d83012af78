/*
 * Tests the push listener service inside the test application. It sets a device id, logs in as the
 * pupil, and delivers a token push. It then polls the server's installation endpoint until an
 * installation named after the device id holds that token and the pupil's tag. A second push with
 * a title and message must be stored in Realm and posted as the only notification, which opens the
 * launcher activity.
 */
package lt.bradavo.tamo.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.realm.Realm;
import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.models.realm.RealmPushMessage;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class)
public class TamoFcmListenerServiceTest {

    /**
     * A new instance per test reads the TestDiaryApplication that Robolectric created for that
     * test.
     */
    private final TestDiaryApplication app = (TestDiaryApplication) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        app.server.stop();
    }

    /** The installation the server stand-in holds under this id, or null. */
    private JsonObject installation(String id) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(app.server.baseUrl() + "installations/" + id).openConnection();
        get.setRequestProperty("Authorization", "test");
        // Any status other than 200 counts as no installation, and the body is parsed only on 200.
        return get.getResponseCode() != 200 ? null
                : JsonParser.parseReader(new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Hands the service a push as the push service does: a start intent whose extras are the push. */
    private static void deliver(Intent push) {
        // Create, one start command with flags 0 and start id 1, then destroy, giving each push a
        // full service lifecycle.
        Robolectric.buildService(TamoFcmListenerService.class, push).create().startCommand(0, 1).destroy();
    }

    @Test
    public void pupilGetsATokenAndAMessageThatOpensTheLauncher() throws Exception {
        // Robolectric leaves the device id empty; the push installation is named after it
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-29");
        Activity login = AppDriver.launch();
        // logIn returns a non-null intent only when the login started another activity.
        assertNotNull(AppDriver.logIn(login, "pupil", "pupil123"));

        deliver(new Intent().putExtra("token", "token-29"));
        // Request errors count as not yet saved, so polling continues until the 20-second limit.
        AppDriver.pumpUntil(() -> {
            try {
                return installation("device-29") != null;
            } catch (Exception e) {
                return false;
            }
        });
        JsonObject saved = installation("device-29");
        assertNotNull("no installation for the token", saved);
        assertEquals("token-29", saved.get("pushChannel").getAsString());
        // toString gives compact JSON, so exactly one tag must be present.
        assertEquals("[\"person.2001\"]", saved.get("tags").toString());

        deliver(new Intent().putExtra("title", "Tamo 5a").putExtra("message", "Tomorrow no lessons"));
        Realm realm = Realm.getDefaultInstance();
        // findFirst takes the first stored push message; the Realm instance is closed right after.
        assertEquals("Tomorrow no lessons", realm.where(RealmPushMessage.class).findFirst().getMessage());
        realm.close();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification, so the token push posted none.
        assertEquals(1, posted.size());
        Notification shown = posted.get(0);
        assertEquals("Tamo 5a", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Tomorrow no lessons", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The intent saved inside the notification's PendingIntent.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(launcher.getComponent(), opens.getComponent());
        assertEquals(Intent.ACTION_MAIN, opens.getAction());
    }
}
