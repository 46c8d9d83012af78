package lt.bradavo.tamo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import lt.bradavo.tamo.databinding.LoginBinding;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a user does: its launcher, the login form, the main looper.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** The manifest's launcher activity, started from the launch intent. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    public static LoginBinding loginForm(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Fills in and sends the login form; the screen it opens, or null when the form shows an error. */
    public static Intent logIn(Activity activity, String user, String password) throws InterruptedException {
        LoginBinding form = loginForm(activity);
        String hint = form.errorText.getText().toString();
        form.usernameField.setText(user);
        form.passwordField.setText(password);
        form.loginButton.performClick();
        Intent[] next = new Intent[1];
        pumpUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                || !hint.equals(form.errorText.getText().toString()));
        return next[0];
    }

    /** Runs the main looper, as the device would, until done or 20 seconds have passed. */
    public static void pumpUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A field the app's wiring injected. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
