/*
 * Runs a pupil through the settings screens, each opened in its own shell activity. After logging
 * in, the test switches tab and taps the page's setting action, and openShell builds the started
 * screen while stopping the current one. The test checks the dial intent for the contact phone. It
 * opens the rules page, which is loaded from bundled assets and whose HTML title matches the shell
 * title, then returns to settings. Finally, the push screen's button must create the installation
 * on the server, with the log-in's tags, and show the save time. installation() reads that record
 * over HTTP.
 */
package lt.bradavo.tamo.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.databinding.ButtonTextBinding;
import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.ui.content.ContentActivity;
import lt.bradavo.tamo.ui.content.container.SinglePageContentContainer;
import lt.bradavo.tamo.ui.content.navigation.BottomNavigationBar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class)
public class SettingsFragmentTest {

    /**
     * The field is set for each test instance from Robolectric's application, so the helpers and
     * tearDown share the same server.
     */
    private final TestDiaryApplication app = (TestDiaryApplication) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        app.server.stop();
    }

    /**
     * Pumps until the activity has started another one and returns the intent it started.
     */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        AppDriver.pumpUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The shell the last tap started, opened over the current screen, which stops as on a device. */
    private static ActivityController<? extends Activity> openShell(ActivityController<? extends Activity> current) throws Exception {
        // The current activity is stopped before the next one is built, so only one screen is
        // resumed, as on a device.
        Intent next = nextStarted(current.get());
        current.pause().stop();
        // The screen class comes from the intent's component. asSubclass throws ClassCastException
        // if that class is not an Activity.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, next).setup();
    }

    private static Fragment content(ActivityController<? extends Activity> shell) {
        // Idling first lets pending fragment transactions commit, so the lookup by tag can find
        // the shell's fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentActivity) shell.get()).getSupportFragmentManager().findFragmentByTag("tag.content.fragment");
    }

    /** The installation the server stand-in holds under this id, or null. */
    private JsonObject installation(String id) throws Exception {
        // Sends a GET to installations/<id> with an Authorization header. Any status other than
        // 200 gives null, which the test reads as no installation saved.
        HttpURLConnection get = (HttpURLConnection) new URL(app.server.baseUrl() + "installations/" + id).openConnection();
        get.setRequestProperty("Authorization", "test");
        return get.getResponseCode() != 200 ? null
                : JsonParser.parseReader(new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void pupilDialsReadsTheRulesAndResendsThePushTags() throws Exception {
        // Robolectric leaves the device id empty; the push installation is named after it
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Activity login = AppDriver.launch();
        // The ANDROID_ID is set before launch, so the app reads "device-1" when it names the push
        // installation.
        ActivityController<ContentActivity> main = Robolectric.buildActivity(ContentActivity.class, AppDriver.logIn(login, "pupil", "pupil123")).setup();
        ((BottomNavigationBar) main.get().findViewById(R.id.bottom_navigation)).getViewAtPosition(4).performClick();
        // Idling lets the tab switch take effect before the container's fragments are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        SinglePageContentContainer container = (SinglePageContentContainer) main.get().getSupportFragmentManager().findFragmentByTag("tag.content.container");
        // The page shown after the switch is the container's child fragment tagged "2", and its
        // setting action starts the settings shell.
        container.getChildFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.action_setting).performClick();

        ActivityController<? extends Activity> settings = openShell(main);
        View page = content(settings).getView();
        assertEquals(app.getString(R.string.settings_title), settings.get().getTitle().toString());
        page.findViewById(R.id.contact_phone).performClick();
        // Tapping the phone starts an ACTION_DIAL intent with a tel: URI of the info phone string.
        Intent dial = nextStarted(settings.get());
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + app.getString(R.string.info_phone), dial.getDataString());

        // the rules: the bundled terms page, whose title the shell shows
        page.findViewById(R.id.agreement_container).performClick();
        ActivityController<? extends Activity> rules = openShell(settings);
        String url = shadowOf((WebView) content(rules).getView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/"));
        // With the delimiter "\A", the Scanner returns the whole stream as a single token.
        String html = new Scanner(app.getAssets().open(url.substring(22)), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html.contains("<title>" + rules.get().getTitle() + "</title>"));
        assertEquals(app.getString(R.string.terms_title), rules.get().getTitle().toString());
        // The rules shell is destroyed and the settings shell restarted, so the settings views
        // that page still refers to are live again.
        rules.pause().stop().destroy();
        settings.start().resume();

        // push settings: the switch saves the installation with the log-in's tags and shows the new time
        page.findViewById(R.id.push_notifications_container).performClick();
        ButtonTextBinding push = DataBindingUtil.getBinding(content(openShell(settings)).getView());
        String before = push.messageView.getText().toString();
        // No installation exists before the switch is used, so the record checked below was
        // created by the tap.
        assertNull(installation("device-1"));
        // The start time is truncated to whole seconds because the shown time has only second
        // precision; for example, 1234567 ms becomes 1234000 ms.
        long start = System.currentTimeMillis() / 1000 * 1000;
        push.actionButton.performClick();
        // The test waits until the message text differs from its earlier value, which signals that
        // the save finished.
        AppDriver.pumpUntil(() -> !before.equals(push.messageView.getText().toString()));
        // The installation's tags are a JSON array holding the person tag from the log-in.
        assertEquals("[\"person.2001\"]", installation("device-1").get("tags").toString());
        long shown = DateUtils.getFormat("yyyy-MM-dd HH:mm:ss").parse(push.messageView.getText().toString()).getTime();
        assertTrue(shown >= start && shown <= System.currentTimeMillis());
    }
}
