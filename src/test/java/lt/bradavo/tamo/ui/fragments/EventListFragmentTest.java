/*
 * Checks the events page against the local server. A paying pupil opens it from the More page and,
 * for the default next 30 days, sees class 5a's coming events in date order under day headers,
 * each with its type icon, and none from another class. Switching the filter to the last 30 days
 * through the filter activity brings in a past event, keeps today's event and drops the future
 * ones. Positions in the flat list of visible texts are used to check both the order and the texts
 * next to each title.
 */
package lt.bradavo.tamo.ui.fragments;

import static lt.bradavo.tamo.AppDriver.click;
import static lt.bradavo.tamo.AppDriver.find;
import static lt.bradavo.tamo.AppDriver.texts;
import static lt.bradavo.tamo.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.LocalDate;
import java.util.List;

import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.ui.content.ContentActivity;
import lt.bradavo.tamo.ui.content.navigation.BottomNavigationBar;
import lt.bradavo.tamo.ui.filter.FilterActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class, qualifiers = "h1600dp")
public class EventListFragmentTest {

    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }




    /** The type's icon on the row of an event's title. */
    private static int icon(View title) {
        // The title's grandparent is taken as the row. Its first child is an ImageView, and the id
        // of the resource its drawable came from identifies the event type.
        ViewGroup row = (ViewGroup) title.getParent().getParent();
        return shadowOf(((ImageView) row.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }



    @Test
    public void pupilOpensEventsFromTheMorePageAndReadsTheComingEvents() throws Exception {
        // the More page lists the app's pages to a paying user only
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.markPaid("pupil");
        Intent next = AppDriver.logIn(AppDriver.launch(), "pupil", "pupil123");
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class, next).setup();
        ContentActivity main = controller.get();
        View root = main.findViewById(android.R.id.content);

        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setCurrentItem(tabs.getItemsCount() - 1);
        String events = main.getString(R.string.events_title);
        AppDriver.pumpUntil(() -> withText(root, events) != null);
        click(withText(root, events));

        // the next 30 days: class 5a's coming events by date, each under its day's header; not another class's
        LocalDate today = LocalDate.now();
        // The test waits on the last expected event, since the list fills only after the server
        // answers.
        AppDriver.pumpUntil(() -> texts(root).contains("School trip"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("Next 30 days"));
        int chess = shown.indexOf("Chess club");
        int meeting = shown.indexOf("Parents' meeting");
        int trip = shown.indexOf("School trip");
        // indexOf gives -1 for a missing title, so the strictly positive lower bound also checks
        // that the title is present. The chain then checks ascending date order.
        assertTrue(shown.toString(), 0 < chess && chess < meeting && meeting < trip);
        // The description sits just before its title in the flat list. It has a time prefix for
        // timed events, but the trip's description has none.
        assertEquals("12:45, Chess club in the library.", shown.get(chess - 1));
        assertEquals("18:00, Meeting of the parents of class 5a in room 204.", shown.get(meeting - 1));
        assertEquals("A trip to Trakai castle.", shown.get(trip - 1));
        // The entry three places before a title is the day of month in its day header. The meeting
        // is two days ahead and the trip nine, so if today is the 28th of a 31-day month the
        // trip's header reads 6.
        assertEquals(String.valueOf(today.plusDays(2).getDayOfMonth()), shown.get(meeting - 3));
        assertEquals(String.valueOf(today.plusDays(9).getDayOfMonth()), shown.get(trip - 3));
        // The theatre visit is a past event outside the next 30 days, and it appears after the
        // range switch below.
        assertFalse(shown.toString(), shown.contains("Theatre visit"));
        assertFalse(shown.toString(), shown.contains("Science fair"));
        assertEquals(R.drawable.ic_event_attention, icon(withText(root, "Parents' meeting")));
        assertEquals(R.drawable.ic_event_holiday, icon(withText(root, "Chess club")));
        assertEquals(R.drawable.ic_event_meeting, icon(withText(root, "School trip")));

        // the filter bar opens the filters; the last 30 days hold the past visit and today's club
        click(find(root, v -> v.getId() == R.id.filter_icon));
        Intent[] filter = new Intent[1];
        AppDriver.pumpUntil(() -> (filter[0] = shadowOf(main).getNextStartedActivity()) != null);
        // The main activity is put in the background while the filter screen runs, and it picks up
        // the new range after the restart and resume below.
        controller.pause().stop();
        FilterActivity filters = Robolectric.buildActivity(FilterActivity.class, filter[0]).setup().get();
        View filterRoot = filters.findViewById(android.R.id.content);
        AppDriver.pumpUntil(() -> withText(filterRoot, "Last 30 days") != null);
        click(withText(filterRoot, "Last 30 days"));
        click(withText(filterRoot, filters.getString(R.string.action_apply)));
        AppDriver.pumpUntil(filters::isFinishing);
        controller.restart().resume();

        AppDriver.pumpUntil(() -> texts(root).contains("Theatre visit"));
        shown = texts(root);
        assertTrue(shown.toString(), shown.contains("Last 30 days"));
        int visit = shown.indexOf("Theatre visit");
        chess = shown.indexOf("Chess club");
        // In the past range the visit six days ago comes before today's club, so the order is
        // still ascending by date.
        assertTrue(shown.toString(), 0 < visit && visit < chess);
        // The visit's header shows the day of month six days back, for example 1 when today is the
        // 7th.
        assertEquals(String.valueOf(today.minusDays(6).getDayOfMonth()), shown.get(visit - 3));
        assertFalse(shown.toString(), shown.contains("School trip"));
        assertFalse(shown.toString(), shown.contains("Parents' meeting"));
    }
}
