/*
 * Runs the app from its launch intent and records two screens. The login activity is built and
 * shown, meaning its texts are printed and a PNG saved. Its form is then filled and submitted, and
 * the main looper is pumped until the login starts another activity. That activity is built from
 * the started intent. The test pumps until its visible texts stay unchanged for about a second,
 * then shows it too.
 */
package lt.bradavo.tamo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import lt.bradavo.tamo.databinding.LoginBinding;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start"): starts the app against its server stand-in from the launcher,
 * prints and pictures the first screen, logs in as the pupil, and prints and pictures the main screen.
 * Not named as a test, so only {@code -Dtest=StartApp} runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The screen of the qualifiers above, in pixels. */
    private static final int WIDTH = 1080;
    /**
     * At xxhdpi density 3, 360dp by 640dp comes to 1080 by 1920 pixels.
     */
    private static final int HEIGHT = 1920;

    /**
     * TestDiaryApplication starts a new DiaryServer in each onCreate, so each test stops its own.
     */
    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A missing launcher makes the intent null and this line throws; a launcher that is not an
        // Activity fails in asSubclass.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity login = Robolectric.buildActivity(launcher, intent).setup().get();
        show(login, "target/start-login.png");

        ViewGroup form = login.findViewById(android.R.id.content);
        LoginBinding binding = DataBindingUtil.getBinding(form.getChildAt(0));
        binding.usernameField.setText("pupil");
        binding.passwordField.setText("pupil123");
        binding.loginButton.performClick();
        Intent next = null;
        // getNextStartedActivity removes the intent it returns, so it is polled once per pump and
        // kept in next. The loop ends at the first intent or after 20 seconds.
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            pump();
            next = shadowOf(login).getNextStartedActivity();
        }
        if (next == null) {
            // The visible texts go into the failure, so an error shown on the login form appears
            // in the report.
            throw new AssertionError("The login started no activity: " + texts(login.getWindow().getDecorView()));
        }
        Class<? extends Activity> main = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity content = Robolectric.buildActivity(main, next).setup().get();
        // The first page shows once the screen's texts stop changing.
        List<String> shown = texts(content.getWindow().getDecorView());
        // still counts roughly 10 ms per pump in which the texts are unchanged, and resets to 0 on
        // any change. The loop ends after 100 equal pumps in a row (still reaches 1000) or after
        // 20 seconds.
        for (long end = System.currentTimeMillis() + 20000, still = 0; still < 1000 && System.currentTimeMillis() < end; ) {
            pump();
            List<String> now = texts(content.getWindow().getDecorView());
            still = now.equals(shown) ? still + 10 : 0;
            shown = now;
        }
        show(content, "target/start-main.png");
    }

    private static void pump() throws InterruptedException {
        // Runs the main looper's due tasks; the sleep lets time pass for work outside it.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    /** Prints the activity's visible texts and saves a picture of it at a phone's size. */
    private static void show(Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at the fixed pixel size also gives getGlobalVisibleRect in
        // texts a phone-sized frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, WIDTH, HEIGHT);
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png + ")");
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the write throws if target does not
        // exist. The quality 100 has no effect on lossless PNG.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts of the text views, buttons and empty fields' hints on screen, in the view tree's order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or fully clipped view returns nothing and its children are skipped.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return texts;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String name = view.getClass().getSimpleName();
            if (textView.getText().length() > 0) {
                texts.add(name + ": " + textView.getText());
            } else if (view instanceof EditText && textView.getHint() != null) {
                texts.add(name + " hint: " + textView.getHint());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
