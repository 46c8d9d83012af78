/*
 * Checks the developer tools screen reached from the login form. Tapping the username label starts
 * a shell activity whose form shows the current server URL. Entering a second local server's
 * address, flipping the push option and submitting stores the new service URL and the new push
 * setting, while the server URL stays the first server's. Stopping the first server then shows
 * that a log-in reaches the second one.
 */
package lt.bradavo.tamo.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.databinding.AutoCompleteFormBinding;
import lt.bradavo.tamo.helpers.AppPreferences;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.DiaryServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class)
public class DebugFragmentTest {

    private final TestDiaryApplication app = (TestDiaryApplication) RuntimeEnvironment.getApplication();
    /**
     * A second server, stopped in tearDown together with the application's own server.
     */
    private final DiaryServer second = DiaryServer.start(0);

    @After
    public void tearDown() {
        app.server.stop();
        second.stop();
    }

    @Test
    public void developerToolsPointTheAppAtAnotherServer() throws Exception {
        Activity login = AppDriver.launch();
        AppDriver.loginForm(login).usernameLabel.performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        FragmentActivity shell = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.developer_tools_title), shell.getTitle().toString());
        AutoCompleteFormBinding form = DataBindingUtil.getBinding(
                shell.getSupportFragmentManager().findFragmentByTag("tag.content.fragment").getView());
        assertEquals(app.server.baseUrl(), form.firstInput.getText().toString());

        // The address is typed without the base URL's last character, yet the saved service URL
        // must equal the full base URL, so saving has to restore that character.
        String address = second.baseUrl().substring(0, second.baseUrl().length() - 1);
        form.firstInput.setText(address);
        CheckBox push = form.getRoot().findViewById(R.id.input_push_messages);
        // The earlier state is recorded so the check holds whatever default the push preference
        // has.
        boolean pushWas = push.isChecked();
        push.performClick();
        form.button.performClick();
        AppPreferences preferences = new AppPreferences(app);
        assertEquals(second.baseUrl(), preferences.getServiceUrl());
        assertEquals(app.server.baseUrl(), preferences.getServerUrl());
        assertEquals(!pushWas, preferences.isPushEnabled());

        // back on the login screen, with the first server gone, the log-in goes to the second one
        app.server.stop();
        Intent main = AppDriver.logIn(login, "pupil", "pupil123");
        assertTrue(main != null);
        // The stored user id shows the log-in went through and saved the pupil's id.
        assertEquals(2001, preferences.getUserId());
    }
}
