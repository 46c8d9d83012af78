/*
 * Robolectric tests of the schedule page: one logs a subscribing pupil in, opens the schedule from
 * the last bottom tab, reads the week the list draws, then moves to next week and back through the
 * filter screen. The other checks a single ScheduleDayView directly. The helpers lay the window
 * out at 1080x1920 before each search, so only views the user could see are found and tapped. The
 * days are read from each drawn ScheduleDayView's own day field. The filter helpers must be called
 * in pairs: openFilter stops the main screen and closeFilter restarts it, and tearDown stops it if
 * a test ends with it still running.
 */
package lt.bradavo.tamo.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.realm.RealmList;
import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.models.realm.ScheduleDay;
import lt.bradavo.tamo.models.realm.ScheduleSubject;
import lt.bradavo.tamo.ui.content.ContentActivity;
import lt.bradavo.tamo.ui.content.navigation.BottomNavigationBar;
import lt.bradavo.tamo.ui.filter.FilterActivity;
import lt.bradavo.tamo.utils.widgets.ScheduleDayView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class)
public class ScheduleFragmentTest {

    /** Class 5a's Monday in stubs/server/data.json: lessons with their bells, subjects and teachers. */
    private static final String MONDAY = ": 1 08:00-08:45 Mathematics (Asta Kazlauskiene) 2 08:55-09:40 Lithuanian (Laura Vaitkute)"
            + " 3 09:55-10:40 English (Darius Stankevicius) 4 10:50-11:35 History (Laura Vaitkute)";

    private static TestDiaryApplication app() {
        return (TestDiaryApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Set only by the login test; it stays null in the day-view test, which tearDown allows for.
     */
    private ActivityController<ContentActivity> controller;

    @After
    public void tearDown() {
        // the main screen stops, so its pages leave the app-wide action bus before the next test
        if (controller != null && controller.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            controller.pause().stop();
        }
        // Each test starts the server through the application, so it is stopped after every test,
        // pass or fail.
        app().server.stop();
    }

    /** Lays the screen out, as a frame would, and lists its visible views. */
    private static List<View> views(Activity activity) {
        // The decor view is measured and laid out here because sizes and positions are otherwise
        // not refreshed between loop steps; collect and days rely on them.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<View> views) {
        // A hidden or gone view is skipped together with its whole subtree, even when its children
        // are marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static View text(Activity activity, String text) {
        for (View view : views(activity)) {
            // Because && binds tighter than ||, a view matches if it is a TextView with exactly
            // this text, or if any view's content description equals it.
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                    || text.equals(view.getContentDescription())) {
                return view;
            }
        }
        return null;
    }

    /** Taps the row that shows the text. */
    private static void tap(Activity activity, String text) throws InterruptedException {
        View[] found = new View[1];
        AppDriver.pumpUntil(() -> (found[0] = text(activity, text)) != null);
        assertNotNull(text, found[0]);
        View view = found[0];
        // Labels inside a row usually take no taps, so the search climbs to the nearest ancestor
        // that has a click listener and clicks that.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The days the schedule list draws: "day week: number from-to subject (teacher)...". */
    private static List<String> days(Activity activity) throws ReflectiveOperationException {
        List<String> days = new ArrayList<>();
        for (View view : views(activity)) {
            // Zero-sized rows are skipped, since a bitmap needs a positive width and height;
            // drawing into an off-screen bitmap runs the row's draw code as on screen.
            if (view instanceof ScheduleDayView && view.getWidth() > 0 && view.getHeight() > 0) {
                view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
                ScheduleDay day = AppDriver.field(view, "day");
                // Builds lines such as "1 12: 1 08:00-08:45 Mathematics (Asta Kazlauskiene) ..."
                // for Monday of week 12, in the order the lessons are stored.
                StringBuilder line = new StringBuilder(day.getDay() + " " + day.getWeek() + ":");
                for (ScheduleSubject subject : day.getSchedule()) {
                    line.append(' ').append(subject.getNumber()).append(' ').append(subject.getFrom()).append('-')
                            .append(subject.getTo()).append(' ').append(subject.getSubject()).append(" (")
                            .append(subject.getTeacher()).append(')');
                }
                days.add(line.toString());
            }
        }
        return days;
    }

    /** The week number the app gives the week of a day. */
    private static int weekOf(LocalDate day) {
        Calendar calendar = Calendar.getInstance();
        // The day is taken at local midnight, and WEEK_OF_YEAR follows the default locale's rules
        // for the first day of the week and the first week of the year.
        calendar.setTime(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    private static List<String> daysWhenShown(Activity activity, int week) throws Exception {
        AppDriver.pumpUntil(() -> {
            try {
                List<String> days = days(activity);
                // Requiring five days and a first line for day 1 of the expected week keeps the
                // wait going while the list still shows the previous week after a filter change.
                return days.size() >= 5 && days.get(0).startsWith("1 " + week + ":");
            } catch (ReflectiveOperationException e) {
                // A reflection failure ends the wait and fails the test at once, as an
                // AssertionError.
                throw new AssertionError(e);
            }
        });
        return days(activity);
    }

    /** Taps the filter bar's icon; the main screen stops while the filter screen shows. */
    private static FilterActivity openFilter(ActivityController<ContentActivity> main) throws InterruptedException {
        // a moment passes, so the icon takes the tap (it ignores double taps)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(main.get(), main.get().getString(R.string.filter));
        Intent[] started = new Intent[1];
        AppDriver.pumpUntil(() -> (started[0] = shadowOf(main.get()).getNextStartedActivity()) != null);
        // Fails here if the filter icon started any screen other than the filter screen.
        assertEquals(FilterActivity.class.getName(), started[0].getComponent().getClassName());
        // The main screen is paused and stopped before the filter screen is built, as when one
        // screen covers another.
        main.pause().stop();
        return Robolectric.buildActivity(FilterActivity.class, started[0]).setup().get();
    }

    private static void closeFilter(ActivityController<ContentActivity> main, FilterActivity filter) throws InterruptedException {
        AppDriver.pumpUntil(filter::isFinishing);
        assertTrue(filter.isFinishing());
        // Restarting and resuming the main screen is what lets it show the applied filter; until
        // then it stays stopped.
        main.restart().resume();
    }

    /** A day of one lesson, for a pupil whose first name the server left out. */
    private static ScheduleDay day(String subject) {
        ScheduleSubject lesson = new ScheduleSubject();
        lesson.setNumber(1);
        lesson.setFrom("08:00");
        lesson.setTo("08:45");
        lesson.setSubject(subject);
        RealmList<ScheduleSubject> lessons = new RealmList<>();
        lessons.add(lesson);
        ScheduleDay day = new ScheduleDay();
        day.setSchedule(lessons);
        return day;
    }

    private static void draw(ScheduleDayView view) {
        // The width is fixed and the height unspecified, so the view picks its own height for one
        // lesson; the layout and bitmap then use that measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        view.draw(new Canvas(Bitmap.createBitmap(1080, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDayViewRedrawsForAnotherDayOfTheSameHeightAndDrawsADayWithoutAName() {
        ScheduleDayView view = new ScheduleDayView(app(), null);
        view.setScheduleDay(day("Mathematics"), false);
        draw(view);
        // a recycled row takes another day of the same height
        view.setScheduleDay(day("Art"), false);
        // The second day has the same single lesson slot and so the same height, but the view must
        // still be invalidated, or a recycled row would keep drawing the earlier subject.
        assertTrue(view.isDirty());
        view.setScheduleDay(day("Art"), true);
        // The days from day() set only their lessons, so this test passes as long as drawing them
        // throws nothing.
        draw(view);
    }

    @Test
    public void pupilReadsTheWeekScheduleAndSwitchesToNextWeek() throws Exception {
        // the "More" page lists the app's pages to subscribers
        app().server.markPaid("pupil");
        Activity login = AppDriver.launch();
        Intent next = AppDriver.logIn(login, "pupil", "pupil123");
        controller = Robolectric.buildActivity(ContentActivity.class, next).setup();
        ContentActivity main = controller.get();

        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation);
        // The last tab is the More page, where the schedule's entry is listed.
        tabs.getViewAtPosition(tabs.getItemsCount() - 1).performClick();
        tap(main, main.getString(R.string.schedule_title));

        // with(MONDAY) stays within the ISO Monday-to-Sunday week, so on a Sunday it moves back
        // six days to that week's Monday.
        int week = weekOf(LocalDate.now().with(DayOfWeek.MONDAY));
        List<String> days = daysWhenShown(main, week);
        // class 5a's timetable, Monday to Friday
        assertEquals("1 " + week + MONDAY, days.get(0));
        assertEquals("3 " + week + ": 1 08:00-08:45 Lithuanian (Laura Vaitkute) 2 08:55-09:40 Mathematics (Asta Kazlauskiene)"
                + " 3 09:55-10:40 Art (Darius Stankevicius)", days.get(2));
        assertEquals(5, days.size());
        assertNotNull(text(main, main.getString(R.string.monday)));
        assertNotNull(text(main, "This week"));

        // the filter bar opens the filter screen with the server's groups; the choice reloads the list
        FilterActivity filter = openFilter(controller);
        tap(filter, "Next week");
        tap(filter, filter.getString(R.string.action_apply));
        closeFilter(controller, filter);
        // Seven days after this week's Monday is next week's Monday, whose week number the
        // reloaded list must start with.
        int nextWeek = weekOf(LocalDate.now().with(DayOfWeek.MONDAY).plusDays(7));
        days = daysWhenShown(main, nextWeek);
        assertEquals(5, days.size());
        assertEquals("1 " + nextWeek + MONDAY, days.get(0));
        assertNotNull(text(main, "Next week"));

        // clearing the filter goes back to this week
        filter = openFilter(controller);
        // Clears the chosen period through the filter screen's menu; the list changes only after
        // Apply.
        shadowOf(filter).clickMenuItem(R.id.action_clear_filter);
        tap(filter, filter.getString(R.string.action_apply));
        closeFilter(controller, filter);
        assertEquals("1 " + week + MONDAY, daysWhenShown(main, week).get(0));
        assertNotNull(text(main, "This week"));
    }
}
