/*
 * Drives the launcher screen through log-in against the application's server. A correct password
 * leads to ContentActivity and stores the user id and a decoded auth token in AppPreferences. A
 * wrong password yields no next screen, shows the server's error text in the form and stores no
 * token.
 */
package lt.bradavo.tamo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.ui.content.ContentActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class)
public class LoginActivityTest {

    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }

    /**
     * The launcher is cast to LoginActivity, so the tests fail at once if another screen opens
     * first.
     */
    private static LoginActivity launch() throws Exception {
        LoginActivity activity = (LoginActivity) AppDriver.launch();
        // the wiring injected the launcher's fields
        assertNotNull(activity.tamoApi);
        assertNotNull(activity.cachedRepository);
        return activity;
    }

    @Test
    public void pupilLogsInAndGoesToTheMainScreen() throws Exception {
        LoginActivity activity = launch();
        // logIn returns the Intent the log-in started. It returns null when no screen followed, as
        // the wrong-password case shows.
        Intent next = AppDriver.logIn(activity, "pupil", "pupil123");
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        AppPreferences session = new AppPreferences(activity);
        assertEquals(2001, session.getUserId());
        assertNotNull(session.getDecodedAuthToken());
    }

    @Test
    public void wrongPasswordShowsTheServersAnswer() throws Exception {
        LoginActivity activity = launch();
        assertNull(AppDriver.logIn(activity, "pupil", "wrong"));
        // The error comes from the form binding that AppDriver.loginForm reads.
        assertEquals("Wrong user name or password.", AppDriver.loginForm(activity).errorText.getText().toString());
        assertNull(new AppPreferences(activity).getDecodedAuthToken());
    }
}
