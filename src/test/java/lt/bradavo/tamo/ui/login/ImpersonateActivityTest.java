/*
 * Checks that an administrator who is already logged in can continue as another user through
 * ImpersonateActivity, and that a parent is refused. Each test logs in through AppDriver, builds
 * the screen itself, types the other user's name and taps the first button. It then waits until
 * the screen either finishes or shows a MaterialDialog with message text. The outcome is read back
 * from AppPreferences. The application's server is stopped after each test.
 */
package lt.bradavo.tamo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.databinding.ImpersonateBaseBinding;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.ui.content.ContentActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Nothing in the app starts the screen, so the test opens it after the administrator logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class)
public class ImpersonateActivityTest {

    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }

    /**
     * Returns the screen in whichever state it ended, either finishing or showing a dialog.
     * Callers use isFinishing to tell success from refusal.
     */
    private static ImpersonateActivity impersonate(String user, String password, String other) throws Exception {
        Activity login = AppDriver.launch();
        // The log-in must reach ContentActivity first, so that the impersonation runs in a
        // logged-in session.
        assertEquals(ContentActivity.class.getName(), AppDriver.logIn(login, user, password).getComponent().getClassName());
        ImpersonateActivity activity = Robolectric.buildActivity(ImpersonateActivity.class).setup().get();
        // The binding is a private field of the activity, so it is read through AppDriver.field.
        ImpersonateBaseBinding form = AppDriver.field(activity, "binding");
        form.usernameInput.setText(other);
        form.firstButton.performClick();
        // A dialog only ends the wait once its content view holds text containing a period. A
        // dialog without message text keeps the loop pumping.
        AppDriver.pumpUntil(() -> activity.isFinishing() || ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().contains("."));
        return activity;
    }

    @Test
    public void adminContinuesAsThePupil() throws Exception {
        ImpersonateActivity activity = impersonate("admin", "admin123", "pupil");
        assertTrue(activity.isFinishing());
        AppPreferences session = new AppPreferences(activity);
        // 2001 is the id the pupil account gets on its own log-in in LoginActivityTest. Here the
        // admin session now carries it.
        assertEquals(2001, session.getUserId());
        assertEquals(1, session.getImpersonateAccessLevel());
    }

    @Test
    public void parentIsRefusedWithTheServersMessage() throws Exception {
        ImpersonateActivity activity = impersonate("parent", "parent123", "pupil");
        assertFalse(activity.isFinishing());
        assertEquals("Impersonation is not allowed.", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // When the server refuses, the stored impersonate access level stays -1, not the 1 a
        // successful switch writes.
        assertEquals(-1, new AppPreferences(activity).getImpersonateAccessLevel());
    }
}
