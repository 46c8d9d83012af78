package lt.bradavo.tamo.ui.pages.agenda.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.ui.content.ContentActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The calendar, the main screen's default page, from the launcher against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class, qualifiers = "w400dp-h1600dp")
public class AgendaFragmentTest {

    /** The Monday of the week strip the calendar opens on. */
    private final LocalDate monday = LocalDate.now()
            .with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).getFirstDayOfWeek()))
            .with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));

    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }

    private static ActivityController<ContentActivity> main;

    /** Logs in and waits for the agenda page the main screen opens on. */
    private static AgendaFragment openCalendar(String user, String password) throws Exception {
        main = Robolectric.buildActivity(ContentActivity.class, AppDriver.logIn(AppDriver.launch(), user, password)).setup();
        ContentActivity content = main.get();
        AgendaFragment[] agenda = new AgendaFragment[1];
        AppDriver.pumpUntil(() -> (agenda[0] = (AgendaFragment) content.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof AgendaFragment)
                .findFirst().orElse(null)) != null && agenda[0].isResumed());
        return agenda[0];
    }

    private static AgendaDailyFragment daily(AgendaFragment agenda) {
        return (AgendaDailyFragment) agenda.getChildFragmentManager().findFragmentByTag("tag.fragment.agenda.daily");
    }

    /** Taps a day of the week strip. */
    private static void tapDay(AgendaFragment agenda, LocalDate date) throws InterruptedException {
        ViewGroup week = daily(agenda).requireView().findViewById(R.id.day_header);
        View[] cell = new View[1];
        AppDriver.pumpUntil(() -> (cell[0] = withText(week, R.id.day_of_month, String.valueOf(date.getDayOfMonth()))) != null);
        ((View) cell[0].getParent()).performClick();
    }

    /** The list of the day's page. */
    private static RecyclerView dayList(AgendaFragment agenda, LocalDate date) {
        for (Fragment page : daily(agenda).getChildFragmentManager().getFragments()) {
            if (page instanceof AgendaDailyListFragment && date.equals(page.requireArguments().getSerializable("extra.date"))) {
                return page.requireView().findViewById(R.id.daily_list);
            }
        }
        return null;
    }

    /** "start title" of each row the day's list shows. */
    private static List<String> rows(AgendaFragment agenda, LocalDate date) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = dayList(agenda, date);
        for (int i = 0; list != null && list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.card_title);
            TextView start = list.getChildAt(i).findViewById(R.id.start_time);
            if (title != null) rows.add(start.getText() + " " + title.getText());
        }
        return rows;
    }

    /** The lessons of the day (a club or a meeting may follow them). */
    private List<String> lessons(AgendaFragment agenda, int count) throws InterruptedException {
        AppDriver.pumpUntil(() -> rows(agenda, monday).size() >= count);
        return rows(agenda, monday).subList(0, Math.min(count, rows(agenda, monday).size()));
    }

    private static View withText(View root, int id, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if ((id == 0 || v.getId() == id) && ((TextView) v).getText().toString().equals(text) && v.isShown()) return v;
        }
        return null;
    }

    @Test
    public void pupilSeesTheLessonsOfTheChosenDayAndOpensOne() throws Exception {
        AgendaFragment agenda = openCalendar("pupil", "pupil123");
        tapDay(agenda, monday);
        // class 5a on Monday: math, lit, eng, hist at the bell times
        assertEquals(Arrays.asList("08:00 Mathematics", "08:55 Lithuanian", "09:55 English", "10:50 History"), lessons(agenda, 4));

        dayList(agenda, monday).getChildAt(0).performClick();
        Fragment[] details = new Fragment[1];
        AppDriver.pumpUntil(() -> (details[0] = agenda.getChildFragmentManager().findFragmentByTag("tag.fragment.agenda.details")) != null
                && withText(details[0].requireView(), 0, "Asta Kazlauskiene") != null);
        // the lesson's teacher and the subject's semesters from the server's period summary
        assertTrue(withText(details[0].requireView(), 0, "Asta Kazlauskiene") != null);
        assertTrue(withText(details[0].requireView(), 0, "2nd semester") != null);
        // each semester lists only the marks inside its dates: the one classwork mark, in the 2nd
        Predicate<String> classwork = text -> text.startsWith("Classwork, ");
        AppDriver.pumpUntil(() -> AppDriver.texts(details[0].requireView()).stream().anyMatch(classwork));
        assertEquals(1, AppDriver.texts(details[0].requireView()).stream().filter(classwork).count());

        // back on the days, one the school trip covers lists the all-day event
        agenda.requireActivity().onBackPressed();
        LocalDate trip = LocalDate.now().plusDays(10);
        daily(agenda).scrollToDate(trip);
        AppDriver.pumpUntil(() -> dayList(agenda, trip) != null && withText(dayList(agenda, trip), R.id.all_day_title, "School trip") != null);
        assertTrue(withText(dayList(agenda, trip), R.id.all_day_title, "School trip") != null);
    }

    @Test
    public void parentSwitchesToTheOtherPupil() throws Exception {
        AgendaFragment agenda = openCalendar("parent", "parent123");
        tapDay(agenda, monday);
        assertEquals(Arrays.asList("08:00 Mathematics", "08:55 Lithuanian", "09:55 English"), lessons(agenda, 3));

        // the role chip opens the roles the server lists; the second pupil is in class 8b
        agenda.requireView().findViewById(R.id.subtitle).performClick();
        Dialog[] dialog = new Dialog[1];
        AppDriver.pumpUntil(() -> {
            Fragment roles = agenda.getChildFragmentManager().findFragmentById(R.id.header).getChildFragmentManager().getFragments()
                    .stream().filter(f -> f instanceof DialogFragment).findFirst().orElse(null);
            dialog[0] = roles == null ? null : ((DialogFragment) roles).getDialog();
            return dialog[0] != null && withText(dialog[0].getWindow().getDecorView(), 0, "Ona Petraityte") != null;
        });
        ((View) withText(dialog[0].getWindow().getDecorView(), 0, "Ona Petraityte").getParent().getParent()).performClick();

        // class 8b on Monday: eng, math, bio
        AppDriver.pumpUntil(() -> rows(agenda, monday).contains("09:55 Biology"));
        assertEquals(Arrays.asList("08:00 English", "08:55 Mathematics", "09:55 Biology"), lessons(agenda, 3));

        // the main screen closes: the pool that the day pages share keeps none of its rows
        RecyclerView.RecycledViewPool pool = dayList(agenda, monday).getRecycledViewPool();
        main.pause().stop().destroy();
        assertEquals(0, pool.getRecycledViewCount(1) + pool.getRecycledViewCount(2) + pool.getRecycledViewCount(3));
    }
}
