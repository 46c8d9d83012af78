/*
 * Runs a pupil through the notifications tab, the second in the bottom bar. The test waits for the
 * server's feed, then reads every row by scrolling it into view and joining its texts with '|'. On
 * those strings it checks that the homework row comes before the mark row and that an event row
 * has the expected text and a laid-out title. It then taps the homework row, checks that a
 * ShellActivity intent with content id 15 was started, builds that activity and waits for the
 * homework text.
 */
package lt.bradavo.tamo.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.ui.content.ContentActivity;
import lt.bradavo.tamo.ui.content.navigation.BottomNavigationBar;
import lt.bradavo.tamo.ui.shell.ShellActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The config has no height qualifier, so only part of the list is laid out at a time, and row()
 * has to scroll each position into view before reading it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class)
public class NotificationsFragmentTest {

    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }

    /** The texts of the list's row at a position, scrolled into view. */
    private static String row(RecyclerView list, int position) {
        // After scrolling, idling the main looper runs the layout pass that creates the view
        // holder for that position. Without it, findViewHolderForAdapterPosition may find no
        // holder. A mark row then reads as, for example, "8|Mathematics|...".
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return String.join("|", AppDriver.texts(list.findViewHolderForAdapterPosition(position).itemView));
    }

    @Test
    public void pupilReadsTheFeedAndOpensHomework() throws Exception {
        Intent next = AppDriver.logIn(AppDriver.launch(), "pupil", "pupil123");
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, next).setup().get();
        // the notifications tab, second in the bottom bar
        BottomNavigationBar bar = content.findViewById(R.id.bottom_navigation);
        bar.getViewAtPosition(1).performClick();
        // The tab's page is found in two steps: the container fragment by its tag, then its child
        // fragment tagged with the tab position "1".
        Fragment page = content.getSupportFragmentManager().findFragmentByTag("tag.content.container")
                .getChildFragmentManager().findFragmentByTag("1");
        RecyclerView list = page.getView().findViewById(R.id.recycler);
        // The test waits until the adapter holds more than 20 items and takes that as the sign
        // that the server's feed has been loaded.
        AppDriver.pumpUntil(() -> list.getAdapter().getItemCount() > 20);

        // the server's feed for the pupil: marks (grade, subject), homework (chip, subject, task)
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(row(list, i));
        }
        int mark = -1;
        int homework = -1;
        // The '|' after each subject rules out longer subject names. For each pattern, the last
        // matching index wins.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith("8|Mathematics|")) mark = i;
            if (rows.get(i).startsWith("ND|Mathematics|Exercises 7-10 on page 41|")) homework = i;
        }
        // This holds only if both rows were found and the mark is listed after the homework.
        // homework > 0 also rules out the not-found value -1.
        assertTrue(String.valueOf(rows), mark > homework && homework > 0);

        // an event row: the pupil's name beside the event's own date and time and its text
        String meeting = "Jonas Petraitis|" + LocalDate.now().plusDays(2) + " 18:00, Meeting of the parents of class 5a in room 204.";
        // If no row ends with the event text, indexOf(null) returns -1 and the assertion below
        // fails.
        int event = rows.indexOf(rows.stream().filter(r -> r.endsWith(meeting)).findFirst().orElse(null));
        assertTrue(String.valueOf(rows), event >= 0);
        row(list, event);
        // The title view must have been given a width, so the long text beside it does not squeeze
        // it to zero.
        assertTrue(list.findViewHolderForAdapterPosition(event).itemView.findViewById(R.id.title).getWidth() > 0);

        // tapping the homework opens its details
        row(list, homework);
        list.findViewHolderForAdapterPosition(homework).itemView.performClick();
        Intent[] opened = new Intent[1];
        // Robolectric only records started activities, so the test pumps until the shadow reports
        // the next started intent.
        AppDriver.pumpUntil(() -> (opened[0] = shadowOf(content).getNextStartedActivity()) != null);
        assertEquals(ShellActivity.class.getName(), opened[0].getComponent().getClassName());
        // The default of 0 would mean the extra is missing, so requiring 15 checks that the tapped
        // row's id was passed on.
        assertEquals(15, opened[0].getIntExtra("extra.content.id", 0));
        // The recorded intent is built into a real ShellActivity here, because Robolectric does
        // not start it on its own.
        ShellActivity shell = Robolectric.buildActivity(ShellActivity.class, opened[0]).setup().get();
        View window = shell.getWindow().getDecorView();
        AppDriver.pumpUntil(() -> AppDriver.texts(window).contains("Exercises 7-10 on page 41"));
        List<String> shown = AppDriver.texts(window);
        assertTrue(String.valueOf(shown), shown.contains("Exercises 7-10 on page 41") && shown.contains("Mathematics"));
    }
}
