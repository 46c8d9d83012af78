/*
 * Runs a paying pupil from the More page into the Periods page and checks the period assessments
 * list. Each row is read as subject, teacher, marks, average and final mark joined by '|'. The
 * test first checks the ended first semester. It then opens FilterActivity through the filter
 * icon, chooses the 2nd semester and applies it, and brings the main screen back. It checks that
 * the rows now show the current period. rows() reads the list through AppDriver.shownList and
 * returns an empty list while no list is shown, so the waits can poll it safely.
 */
package lt.bradavo.tamo.ui.fragments;

import static lt.bradavo.tamo.AppDriver.click;
import static lt.bradavo.tamo.AppDriver.find;
import static lt.bradavo.tamo.AppDriver.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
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
public class PeriodAssessmentsFragmentTest {

    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }

    @Test
    public void pupilReadsThePeriodsMarksAndChangesThePeriod() throws Exception {
        // the More page lists the app's pages to a paying user only
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.markPaid("pupil");
        Intent next = AppDriver.logIn(AppDriver.launch(), "pupil", "pupil123");
        // The controller is kept so that the main activity can be paused and stopped while the
        // filter screen covers it, and restarted afterwards.
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class, next).setup();
        ContentActivity main = controller.get();
        View root = main.findViewById(android.R.id.content);

        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setCurrentItem(tabs.getItemsCount() - 1);
        String periods = main.getString(R.string.periods_title);
        // The test waits for the Periods entry to appear before clicking it, because the More page
        // fills in after loading.
        AppDriver.pumpUntil(() -> withText(root, periods) != null);
        click(withText(root, periods));

        // the first period (1st semester) has ended: per subject the marks, the average and the final mark
        AppDriver.pumpUntil(() -> rows(main).contains("Mathematics|Asta Kazlauskiene|7|7.0|7"));
        List<String> rows = rows(main);
        assertTrue(rows.toString(), rows.contains("Mathematics|Asta Kazlauskiene|7|7.0|7"));
        assertTrue(rows.toString(), rows.contains("Lithuanian|Laura Vaitkute|9|9.0|9"));
        // A subject without marks shows "-" after the teacher, with no average or final columns.
        assertTrue(rows.toString(), rows.contains("English|Darius Stankevicius|-"));
        assertTrue(rows.toString(), withText(root, "1st semester") != null);

        // the filter bar offers the periods; the 2nd semester is under way
        click(find(root, v -> v.getId() == R.id.filter_icon));
        Intent[] filter = new Intent[1];
        AppDriver.pumpUntil(() -> (filter[0] = shadowOf(main).getNextStartedActivity()) != null);
        // The main activity is paused and stopped as a device would do when the filter screen
        // opens over it.
        controller.pause().stop();
        FilterActivity filters = Robolectric.buildActivity(FilterActivity.class, filter[0]).setup().get();
        View filterRoot = filters.findViewById(android.R.id.content);
        AppDriver.pumpUntil(() -> withText(filterRoot, "2nd semester") != null);
        click(withText(filterRoot, "2nd semester"));
        click(withText(filterRoot, filters.getString(R.string.action_apply)));
        // Tapping Apply makes the filter activity finish, and the test waits until it reports
        // isFinishing.
        AppDriver.pumpUntil(filters::isFinishing);
        assertTrue(filters.isFinishing());
        // Bringing the main screen back is the step after which the newly chosen period is checked
        // below.
        controller.restart().resume();

        // the current period (2nd semester): the marks so far, their average and no final mark yet
        AppDriver.pumpUntil(() -> rows(main).contains("Mathematics|Asta Kazlauskiene|8 9|8.5|-"));
        rows = rows(main);
        assertTrue(rows.toString(), rows.contains("Mathematics|Asta Kazlauskiene|8 9|8.5|-"));
        // Marks 9 and 7 give (9 + 7) / 2 = 8.0, shown with one decimal.
        assertTrue(rows.toString(), rows.contains("English|Darius Stankevicius|9 7|8.0|-"));
        assertTrue(rows.toString(), rows.contains("Lithuanian|Laura Vaitkute|10|10.0|-"));
        assertTrue(rows.toString(), rows.contains("History|Laura Vaitkute|-"));
        // The first semester's row must be gone, so the list was replaced rather than extended.
        assertFalse(rows.toString(), rows.contains("Mathematics|Asta Kazlauskiene|7|7.0|7"));
        assertTrue(rows.toString(), withText(root, "2nd semester") != null);
    }

    /** The shown period assessments list's rows, each row's shown texts joined by '|'. */
    private static List<String> rows(ContentActivity main) {
        // shownList returns null until the fragment's list is shown. Returning an empty list keeps
        // the pumpUntil conditions false instead of throwing.
        RecyclerView list = AppDriver.shownList(main.getSupportFragmentManager(), PeriodAssessmentsFragment.class);
        return list == null ? new ArrayList<>() : AppDriver.rows(list);
    }
}
