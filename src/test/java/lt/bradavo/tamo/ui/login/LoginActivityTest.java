package lt.bradavo.tamo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.databinding.LoginBinding;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.ui.content.ContentActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    /** The manifest's launcher, started as the system starts it, with its fields injected. */
    private LoginActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        LoginActivity activity = (LoginActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        assertNotNull(activity.tamoApi);
        assertNotNull(activity.cachedRepository);
        return activity;
    }

    private static LoginBinding binding(LoginActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    private static Intent logIn(LoginActivity activity, String user, String password) throws InterruptedException {
        LoginBinding form = binding(activity);
        form.usernameField.setText(user);
        form.passwordField.setText(password);
        form.loginButton.performClick();
        long end = System.currentTimeMillis() + 20000;
        Intent next = null;
        while (next == null && form.errorText.getText().toString().equals(activity.getString(lt.bradavo.tamo.R.string.login_remind_password))
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void pupilLogsInAndGoesToTheMainScreen() throws Exception {
        LoginActivity activity = launch();
        Intent next = logIn(activity, "pupil", "pupil123");
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        AppPreferences session = new AppPreferences(activity);
        assertEquals(2001, session.getUserId());
        assertNotNull(session.getDecodedAuthToken());
    }

    @Test
    public void wrongPasswordShowsTheServersAnswer() throws Exception {
        LoginActivity activity = launch();
        assertNull(logIn(activity, "pupil", "wrong"));
        assertEquals("Wrong user name or password.", binding(activity).errorText.getText().toString());
        assertNull(new AppPreferences(activity).getDecodedAuthToken());
    }
}
