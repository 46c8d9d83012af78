/*
 * Drives a signed-in pupil through the main content screen against the test application's local
 * server. The test logs in, builds ContentActivity from the intent that results, then taps
 * bottom-navigation tabs and checks which page the single-page container shows. The helpers share
 * the activity, container and tabs fields, so the test must set all three before it calls tapTab,
 * shownPage or logOut. The log-out is tried twice, first cancelled and then confirmed. The server
 * is stopped after each test.
 */
package lt.bradavo.tamo.ui.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.ui.content.container.SinglePageContentContainer;
import lt.bradavo.tamo.ui.content.navigation.BottomNavigationBar;
import lt.bradavo.tamo.ui.fragments.MoreFragment;
import lt.bradavo.tamo.ui.fragments.NotificationsFragment;
import lt.bradavo.tamo.ui.login.LoginActivity;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaFragment;
import lt.bradavo.tamo.ui.web.DomainAwareWebFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class)
public class ContentActivityTest {

    /**
     * The test sets these three before any helper runs, and tapTab, shownPage and logOut read
     * them.
     */
    private ContentActivity activity;
    private SinglePageContentContainer container;
    private BottomNavigationBar tabs;

    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }

    /** Taps the tab at the position; the page the container then shows, the only one not hidden. */
    private Fragment tapTab(int position) throws InterruptedException {
        tabs.getViewAtPosition(position).performClick();
        // Idling the main looper runs the work the click queued on the main thread, so the
        // container's pages show the new tab before shownPage inspects them.
        shadowOf(Looper.getMainLooper()).idle();
        return shownPage();
    }

    private Fragment shownPage() {
        Fragment shown = null;
        // At most one child fragment may be unhidden, because a second one fails the assertion. If
        // every page is hidden the method returns null.
        for (Fragment page : container.getChildFragmentManager().getFragments()) {
            if (!page.isHidden()) {
                assertNull("one page at a time", shown);
                shown = page;
            }
        }
        return shown;
    }

    /** Taps log out on the More page and answers the confirmation. */
    private void logOut(View morePage, DialogAction answer) throws InterruptedException {
        // The dialog shown before the tap is kept so the wait below ends only when a new dialog
        // replaces it, not on a stale one.
        Dialog before = ShadowDialog.getLatestDialog();
        morePage.findViewById(R.id.action_logout).performClick();
        AppDriver.pumpUntil(() -> ShadowDialog.getLatestDialog() != before);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Checks that the dialog is the log-out confirmation before it is answered.
        assertEquals(activity.getString(R.string.logout_confirm), confirm.getContentView().getText().toString());
        confirm.getActionButton(answer).performClick();
    }

    /**
     * Depth-first search of the view tree that returns the first WebView in child order, or null
     * if there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pupilSeesTheCalendarSwitchesTabsAndLogsOut() throws Exception {
        Activity login = AppDriver.launch();
        Intent next = AppDriver.logIn(login, "pupil", "pupil123");
        AppPreferences session = new AppPreferences(login);
        activity = Robolectric.buildActivity(ContentActivity.class, next).setup().get();
        // The container is looked up by its fragment tag. A different tag would leave it null and
        // break the helpers.
        container = (SinglePageContentContainer) activity.getSupportFragmentManager().findFragmentByTag("tag.content.container");
        tabs = activity.findViewById(R.id.bottom_navigation);

        // the calendar is the default page, on the first tab; the messages tab carries the server's unread count
        assertTrue(shownPage() instanceof AgendaFragment);
        assertEquals(0, tabs.getCurrentItem());
        // Position 3 is the messages tab, and its badge is the text view from the bottom
        // navigation library's own layout.
        TextView badge = tabs.getViewAtPosition(3).findViewById(com.aurelhubert.ahbottomnavigation.R.id.bottom_navigation_notification);
        // The count appears after the server answers rather than at setup. The test therefore
        // waits for the badge to read 1, then checks that preferences stored the same count.
        AppDriver.pumpUntil(() -> "1".equals(badge.getText().toString()));
        assertEquals(1, session.getUnreadMessageCount());

        assertTrue(tapTab(1) instanceof NotificationsFragment);
        assertEquals(1, container.getSelected());

        Fragment messages = tapTab(3);
        assertTrue(messages instanceof DomainAwareWebFragment);
        // the messages page opens the server's messaging page with a token the server hands out
        WebView web = findWebView(messages.getView());
        // The URL loads some time after the tab switch, so the test waits for any loaded URL
        // before it checks the prefix.
        AppDriver.pumpUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String server = ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.baseUrl();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server + "Navigate?t="));

        // the More page names the signed-in pupil, from the server's answer to the log-in
        Fragment more = tapTab(4);
        assertTrue(more instanceof MoreFragment);
        // Tab position 4 gives container index 2 while tab 1 gave 1, so tab positions and
        // container indexes are not the same numbering.
        assertEquals(2, container.getSelected());
        assertEquals("Jonas Petraitis", ((TextView) more.getView().findViewById(R.id.user_name)).getText().toString());

        // cancelling keeps the pupil signed in
        logOut(more.getView(), DialogAction.NEGATIVE);
        // Runs any work the cancelled dialog queued, so a late log-out would show up in the checks
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(session.getDecodedAuthToken());
        assertFalse(activity.isFinishing());

        logOut(more.getView(), DialogAction.POSITIVE);
        // The one-element array lets the lambda keep the started intent for use after the wait.
        Intent[] started = new Intent[1];
        AppDriver.pumpUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A confirmed log-out clears the stored token and resets the user id to 0.
        assertNull(session.getDecodedAuthToken());
        assertEquals(0, session.getUserId());
    }
}
