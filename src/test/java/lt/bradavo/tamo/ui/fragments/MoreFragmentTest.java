/*
 * Runs the app end to end under Robolectric against the server that the test application holds. A
 * paying pupil logs in and opens the last bottom tab. The test checks that the tab lists the app's
 * own pages and the server's menu group. Tapping one of the server's items must load a WebView URL
 * made of the server base URL, "Navigate?t=" and a token. Fetching that URL must return the menu
 * page for a signed-in session. tearDown stops the server after each test.
 */
package lt.bradavo.tamo.ui.fragments;

import static lt.bradavo.tamo.AppDriver.click;
import static lt.bradavo.tamo.AppDriver.find;
import static lt.bradavo.tamo.AppDriver.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.ui.content.ContentActivity;
import lt.bradavo.tamo.ui.content.navigation.BottomNavigationBar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * h1600dp sets the emulated screen to 1600dp tall, which leaves room for a long page to be laid
 * out in one view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class, qualifiers = "h1600dp")
public class MoreFragmentTest {

    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }

    @Test
    public void pupilOpensASchoolPageFromTheServersMenu() throws Exception {
        TestDiaryApplication app = (TestDiaryApplication) RuntimeEnvironment.getApplication();
        // The pupil is marked as paid before logging in, so the More page shows app pages such as
        // awards and leaves out the subscription offer, as the assertions below check.
        app.server.markPaid("pupil");
        // logIn takes the launched activity and the credentials and returns the intent for the
        // next screen, which is then built as the content activity.
        Intent next = AppDriver.logIn(AppDriver.launch(), "pupil", "pupil123");
        ContentActivity main = Robolectric.buildActivity(ContentActivity.class, next).setup().get();
        View root = main.findViewById(android.R.id.content);

        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation);
        // The index is getItemsCount() - 1, so this selects the last tab, the More page.
        tabs.setCurrentItem(tabs.getItemsCount() - 1);
        // The server's items appear only after loading, so the test pumps until one of them is
        // shown before it reads all the texts.
        AppDriver.pumpUntil(() -> texts(root).contains("Canteen menu"));

        // the app's own pages, then the server's group with its items
        List<String> shown = texts(root);
        // Each message is the full list of shown texts, so a failure reports what was on screen.
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.awards_title)));
        assertFalse(shown.toString(), shown.contains(main.getString(R.string.subscription_title)));
        assertTrue(shown.toString(), shown.contains("School"));
        assertTrue(shown.toString(), shown.contains("Canteen menu"));
        assertTrue(shown.toString(), shown.contains("Library"));
        assertTrue(shown.toString(), shown.contains("School rules"));

        // the item opens its page through a one-time token the server issued
        click(find(root, v -> v instanceof TextView && "Canteen menu".equals(((TextView) v).getText().toString())));
        String prefix = app.server.baseUrl() + "Navigate?t=";
        // A one-element array lets the lambda store the WebView it finds, because a lambda can
        // only capture effectively final locals.
        WebView[] web = new WebView[1];
        AppDriver.pumpUntil(() -> (web[0] = (WebView) find(root, v -> v instanceof WebView)) != null
                && shadowOf(web[0]).getLastLoadedUrl() != null);
        String url = shadowOf(web[0]).getLastLoadedUrl();
        // Requiring the URL to be longer than the prefix means a non-empty token follows "t=".
        assertTrue(url, url != null && url.startsWith(prefix) && url.length() > prefix.length());
        String page;
        // Fetching the URL over HTTP shows that the server accepts the token and serves the menu
        // page for the session.
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("Monday: soup and pancakes."));
        assertTrue(page, page.contains("Signed in as"));
    }
}
