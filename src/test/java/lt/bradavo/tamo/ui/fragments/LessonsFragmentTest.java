/*
 * Checks the lessons page against the local server. A paying pupil opens it from the More page,
 * and the list for the default last 30 days must hold one row per timetable lesson in that range.
 * Several rows must carry the teacher's notes and file names, and tapping a file must download its
 * text into the app's downloads folder. The expected lesson count is worked out from a fixed
 * weekly timetable, so the check holds whatever day the test runs.
 */
package lt.bradavo.tamo.ui.fragments;

import static lt.bradavo.tamo.AppDriver.click;
import static lt.bradavo.tamo.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.ui.content.navigation.BottomNavigationBar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class)
public class LessonsFragmentTest {

    /** Lessons a day of class 5a's timetable in the server's data, Monday first. */
    private static final int[] LESSONS_A_DAY = {4, 4, 3, 4, 3, 0, 0};
    /**
     * Rows whose first pipe-separated field is one of these subjects are counted as lessons, and
     * all other rows are ignored.
     */
    private static final List<String> SUBJECTS = Arrays.asList("Mathematics", "Lithuanian", "English", "History",
            "Biology", "Physical education", "Art");

    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }

    @Test
    public void pupilOpensLessonsFromTheMorePageAndReadsTheTeachersNotes() throws Exception {
        // the More page lists the app's pages to a subscriber only
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.markPaid("pupil");
        Activity login = AppDriver.launch();
        Intent next = AppDriver.logIn(login, "pupil", "pupil123");
        // The main activity's class is loaded by name from the intent the log-in returned.
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();

        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation);
        // Opens the More page by clicking the last tab's view, then waits for the lessons item to
        // appear by its title.
        tabs.getViewAtPosition(tabs.getItemsCount() - 1).performClick();
        View[] item = new View[1];
        AppDriver.pumpUntil(() -> (item[0] = withText(main.getWindow().getDecorView(), main.getString(R.string.lessons_title))) != null);
        click(item[0]);

        RecyclerView[] list = new RecyclerView[1];
        // Both the adapter's item count and the list's child count must be positive before the
        // rows are read.
        AppDriver.pumpUntil(() -> (list[0] = AppDriver.shownList(main.getSupportFragmentManager(), LessonsFragment.class)) != null && list[0].getAdapter().getItemCount() > 0
                && list[0].getChildCount() > 0);
        List<String> rows = AppDriver.rows(list[0]);

        // the filter bar's default range is the last 30 days: every lesson of the timetable in it
        LocalDate today = LocalDate.now();
        int lessons = 0;
        // Both ends are inclusive, so the loop covers 31 days. A week holds 18 lessons, so 31 days
        // give 4 x 18 = 72 plus the counts of the 3 extra weekdays. The index shifts Monday to 0,
        // so Sunday, value 7, reads index 6 and adds 0.
        for (LocalDate d = today.minusDays(30); !d.isAfter(today); d = d.plusDays(1)) {
            lessons += LESSONS_A_DAY[d.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue()];
        }
        int lessonRows = 0;
        for (String row : rows) {
            // A row counts as a lesson when its first pipe-separated field is a subject name.
            if (SUBJECTS.contains(row.split("\\|")[0])) {
                lessonRows++;
            }
        }
        assertEquals(rows.toString(), lessons, lessonRows);
        // the teachers' notes of the past lessons, with class work, homework and files
        assertTrue(rows.toString(), rows.contains("Mathematics|Percentages|CLASS WORK Percent of a number"
                + "|HOMEWORK Exercises 1-5 on page 52|percentages.txt"));
        assertTrue(rows.toString(), rows.contains("Lithuanian|Folk tales|CLASS WORK Reading and retelling a tale"
                + "|HOMEWORK Write your own short tale|tale-plan.txt"));
        assertTrue(rows.toString(), rows.contains("English|Present simple|CLASS WORK Dialogues in pairs"
                + "|HOMEWORK Learn the new words"));
        assertTrue(rows.toString(), rows.contains("Mathematics|Decimal fractions|CLASS WORK Exercises 1-6 on page 40"
                + "|HOMEWORK Exercises 7-10 on page 41"));

        // a lesson's file downloads into the app's download folder
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Scrolls to the Percentages row's index in rows so that its file name has a bound view
        // for the wait and the click.
        list[0].scrollToPosition(rows.indexOf(rows.stream().filter(r -> r.contains("|Percentages|")).findFirst().get()));
        AppDriver.pumpUntil(() -> withText(list[0], "percentages.txt") != null);
        click(withText(list[0], "percentages.txt"));
        // The file is expected in the app's external downloads folder under the file name shown in
        // the row.
        File file = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "percentages.txt");
        // The download finishes some time after the click, so the test waits until the file exists
        // and then compares its whole content.
        AppDriver.pumpUntil(file::exists);
        assertEquals("Percent of a number: multiply the number by the percent and divide by 100.\n",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
