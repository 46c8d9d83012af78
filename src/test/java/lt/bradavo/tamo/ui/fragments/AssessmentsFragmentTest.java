package lt.bradavo.tamo.ui.fragments;

import static lt.bradavo.tamo.AppDriver.click;
import static lt.bradavo.tamo.AppDriver.find;
import static lt.bradavo.tamo.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.adapters.AssessmentAdapter;
import lt.bradavo.tamo.databinding.QuadTextBase;
import lt.bradavo.tamo.models.realm.Assessment;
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
public class AssessmentsFragmentTest {

    /** Subjects of class 5a's lessons a weekday in the server's data, Monday first. */
    private static final String[] TIMETABLE = {",Mathematics,Lithuanian,English,History,",
            ",English,Mathematics,Biology,Physical education,", ",Lithuanian,Mathematics,Art,",
            ",History,English,Mathematics,Lithuanian,", ",Biology,Lithuanian,Physical education,", "", ""};
    /** The pupil's marks and attendance of the last 30 days in the server's data: day offset, value|subject|type. */
    private static final Object[][] MARKS = {{-12, "8|Mathematics|Test"}, {-9, "9|English|Homework"},
            {-6, "10|Lithuanian|Oral answer"}, {-3, "9|Mathematics|Classwork"}, {-1, "7|English|Test"},
            {-4, "n|Biology|Attendance"}, {-2, "p|Lithuanian|Attendance"}};

    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }

    @Test
    public void pupilReadsHisMarksOnTheAssessmentsAndDiaryPages() throws Exception {
        // the More page lists the app's pages to a paying user only
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.markPaid("pupil");
        Intent next = AppDriver.logIn(AppDriver.launch(), "pupil", "pupil123");
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class, next).setup();
        ContentActivity main = controller.get();
        View root = main.findViewById(android.R.id.content);
        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setCurrentItem(tabs.getItemsCount() - 1);

        // a header for each day, newest first, above the marks of that day
        List<String> rows = openPage(main, R.string.assessments_title);
        assertEquals(rows.toString(), expected(), days(rows));
        // the type in the colour the server gives the value: 9 is green
        assertEquals(Color.parseColor("#2E7D32"), ((TextView) withText(root, "Homework")).getCurrentTextColor());

        // the diary is the same list of marks
        main.onBackPressed();
        assertEquals(rows, openPage(main, R.string.diary_title));

        // the filter bar opens the filters; the next 30 days hold no mark
        click(find(root, v -> v.getId() == R.id.filter_icon));
        Intent[] filter = new Intent[1];
        AppDriver.pumpUntil(() -> (filter[0] = shadowOf(main).getNextStartedActivity()) != null);
        controller.pause().stop();
        FilterActivity filters = Robolectric.buildActivity(FilterActivity.class, filter[0]).setup().get();
        View filterRoot = filters.findViewById(android.R.id.content);
        AppDriver.pumpUntil(() -> withText(filterRoot, "Next 30 days") != null);
        click(withText(filterRoot, "Next 30 days"));
        click(withText(filterRoot, filters.getString(R.string.action_apply)));
        AppDriver.pumpUntil(filters::isFinishing);
        controller.restart().resume();
        String empty = main.getString(R.string.empty_assessments_title);
        AppDriver.pumpUntil(() -> withText(root, empty) != null);
        assertTrue(withText(root, empty) != null);
        assertEquals(0, AppDriver.shownList(main.getSupportFragmentManager(), AssessmentsFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void aRecycledRowOfAVerbalMarkShowsNoVerbalIconForAnotherMark() throws Exception {
        Date day = new Date();
        Assessment verbal = new Assessment();
        verbal.setType(Assessment.TYPE_MARK_TEXT);
        verbal.setAssessmentValue("Good");
        verbal.setDateSubject(day);
        Assessment other = new Assessment();
        other.setDateSubject(day);
        AssessmentAdapter adapter = new AssessmentAdapter(RuntimeEnvironment.getApplication(), Calendar.getInstance(), false);
        adapter.setItems(Arrays.asList(verbal, other));

        // rows: the day's header, then the two marks; one row view shows both in turn
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        QuadTextBase binding = AppDriver.field(row, "binding");
        assertTrue(binding.firstText.getBackground() != null);
        adapter.onBindViewHolder(row, 2);
        assertNull(binding.firstText.getBackground());
    }

    /** Taps the page's item on the More page; the rows of its list once loaded. */
    private static List<String> openPage(FragmentActivity main, int title) throws InterruptedException {
        View root = main.findViewById(android.R.id.content);
        AppDriver.pumpUntil(() -> withText(root, main.getString(title)) != null);
        click(withText(root, main.getString(title)));
        RecyclerView[] list = new RecyclerView[1];
        AppDriver.pumpUntil(() -> (list[0] = AppDriver.shownList(main.getSupportFragmentManager(), AssessmentsFragment.class)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getItemCount() > 0 && list[0].getChildCount() > 0);
        return AppDriver.rows(list[0]);
    }

    /**
     * The marks by day, newest first, each day as weekday|day of month: the server puts a mark on
     * the nearest day back that has the subject's lesson.
     */
    private static Map<String, Set<String>> expected() {
        Map<LocalDate, Set<String>> byDay = new TreeMap<>(Comparator.reverseOrder());
        for (Object[] mark : MARKS) {
            String subject = ((String) mark[1]).split("\\|")[1];
            LocalDate day = LocalDate.now().plusDays((Integer) mark[0]);
            while (!TIMETABLE[day.getDayOfWeek().getValue() - 1].contains("," + subject + ",")) day = day.minusDays(1);
            byDay.computeIfAbsent(day, d -> new HashSet<>()).add((String) mark[1]);
        }
        Map<String, Set<String>> days = new LinkedHashMap<>();
        byDay.forEach((day, marks) -> days.put(day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault())
                + "|" + day.getDayOfMonth(), marks));
        return days;
    }

    /** The shown rows as the marks under each date header. */
    private static Map<String, Set<String>> days(List<String> rows) {
        Map<String, Set<String>> days = new LinkedHashMap<>();
        Set<String> marks = null;
        for (String row : rows) {
            if (row.matches("[^|]+\\|\\d+\\|[^|]+")) {
                days.put(row.substring(0, row.lastIndexOf('|')), marks = new HashSet<>());
            } else {
                marks.add(row);
            }
        }
        return days;
    }
}
