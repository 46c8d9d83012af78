package lt.bradavo.tamo.ui.subscription;

import static lt.bradavo.tamo.AppDriver.find;
import static lt.bradavo.tamo.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.function.Predicate;

import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.ui.content.ContentActivity;
import lt.bradavo.tamo.ui.content.navigation.BottomNavigationBar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class, qualifiers = "h1600dp")
public class SubscriptionActivityTest {

    private final TestDiaryApplication app = (TestDiaryApplication) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        app.server.stop();
    }




    /** Waits for the shown button with this text and taps it. */
    private static void tap(View root, String text) throws InterruptedException {
        Predicate<View> button = v -> v.getId() == R.id.action_button && text.equals(((TextView) v).getText().toString());
        AppDriver.pumpUntil(() -> find(root, button) != null);
        assertNotNull(texts(root).toString(), find(root, button));
        find(root, button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The user's subscriptions as the server holds them. */
    private String subscriptions(String token) {
        try (Scanner in = new Scanner(new URL(app.server.baseUrl() + "GetUserSubscriptions?authToken=" + token).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The main screen the log-in opened, on its More tab. */
    private static View morePage(Intent main) {
        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class, main).setup().get();
        BottomNavigationBar tabs = screen.findViewById(R.id.bottom_navigation);
        tabs.setCurrentItem(tabs.getItemsCount() - 1);
        return screen.findViewById(android.R.id.content);
    }

    @Test
    public void unpaidPupilPaysBySmsOpensWebPayAndStaysUnpaidUntilMarkedPaid() throws Exception {
        // a phone: the app offers to send the SMS itself
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        Intent next = AppDriver.logIn(AppDriver.launch(), "pupil", "pupil123");
        assertNotNull(next);
        // the homework tab: the server refuses its list with -13 and the app opens the subscription
        ContentActivity main = Robolectric.buildActivity(ContentActivity.class, next).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation)).setCurrentItem(2);
        Intent[] subscribe = new Intent[1];
        AppDriver.pumpUntil(() -> (subscribe[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(SubscriptionActivity.class.getName(), subscribe[0].getComponent().getClassName());
        // turned, the screen keeps one subscription page
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class, subscribe[0]).setup().recreate().get();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
        View root = screen.findViewById(android.R.id.content);
        String token = ((AppPreferences) AppDriver.field(screen, "appPreferences")).getDecodedAuthToken();

        // the info page: the server's header as title; its button leads to the payment methods
        tap(root, "Subscribe");
        assertEquals("Premium: ratings, statistics and more", screen.getTitle().toString());

        // by SMS: the products page with the server's texts and payment buttons
        tap(root, app.getString(R.string.payment_method_sms).toUpperCase());
        AppDriver.pumpUntil(() -> texts(root).contains("1 month"));
        assertTrue(texts(root).toString(), texts(root).contains("A monthly subscription, renewed every month"));

        // the first product: a payment is created on the server and the SMS to send is shown
        assertTrue(subscriptions(token).contains("\"Items\":[]"));
        tap(root, "1 month");
        AppDriver.pumpUntil(() -> subscriptions(token).contains("pending"));
        AppDriver.pumpUntil(() -> texts(root).contains("The SMS costs 1.99 EUR"));
        assertTrue(subscriptions(token), subscriptions(token).contains("\"prodName\":\"Premium, 1 month\""));
        assertTrue(texts(root).toString(), texts(root).contains(app.getString(R.string.payment_sms_title, "1337")));
        tap(root, app.getString(R.string.payment_sms_send));
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals("smsto:1337", sms.getDataString());
        String body = sms.getStringExtra("sms_body");
        assertTrue(body, body.startsWith("DIARY1 ") && subscriptions(token).contains("\"orderId\":" + body.substring(7)));

        // online: back to the methods, the web-pay page opens on the server with the user's token
        screen.onBackPressed();
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(root, app.getString(R.string.payment_method_internet).toUpperCase());
        AppDriver.pumpUntil(() -> find(root, v -> v instanceof WebView) != null
                && shadowOf((WebView) find(root, v -> v instanceof WebView)).getLastLoadedUrl() != null);
        WebView web = (WebView) find(root, v -> v instanceof WebView);
        assertEquals(app.server.baseUrl() + "WebPay?authToken=" + token, shadowOf(web).getLastLoadedUrl());

        // the payment never completes: the user stays unpaid and the More page lists no pages
        assertFalse(subscriptions(token).contains("active"));
        String ratings = app.getString(R.string.ratings_title);
        View more = morePage(next);
        AppDriver.pumpUntil(() -> texts(more).contains("Canteen menu"));
        assertFalse(texts(more).toString(), texts(more).contains(ratings));

        // once the server has the user paid (the test's own call), the More page lists the app's pages
        // (the app keeps the state it fetched for 5 seconds)
        app.server.markPaid("pupil");
        Thread.sleep(5500);
        View paid = morePage(next);
        AppDriver.pumpUntil(() -> texts(paid).contains(ratings));
        assertTrue(texts(paid).toString(), texts(paid).contains(ratings));
    }
}
