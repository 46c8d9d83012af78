package lt.bradavo.tamo.ui.fragments;

import static lt.bradavo.tamo.AppDriver.click;
import static lt.bradavo.tamo.AppDriver.find;
import static lt.bradavo.tamo.AppDriver.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class, next).setup();
        ContentActivity main = controller.get();
        View root = main.findViewById(android.R.id.content);

        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setCurrentItem(tabs.getItemsCount() - 1);
        String periods = main.getString(R.string.periods_title);
        AppDriver.pumpUntil(() -> withText(root, periods) != null);
        click(withText(root, periods));

        // the first period (1st semester) has ended: per subject the marks, the average and the final mark
        AppDriver.pumpUntil(() -> rows(main).contains("Mathematics|Asta Kazlauskiene|7|7.0|7"));
        List<String> rows = rows(main);
        assertTrue(rows.toString(), rows.contains("Mathematics|Asta Kazlauskiene|7|7.0|7"));
        assertTrue(rows.toString(), rows.contains("Lithuanian|Laura Vaitkute|9|9.0|9"));
        assertTrue(rows.toString(), rows.contains("English|Darius Stankevicius|-"));
        assertTrue(rows.toString(), withText(root, "1st semester") != null);

        // the filter bar offers the periods; the 2nd semester is under way
        click(find(root, v -> v.getId() == R.id.filter_icon));
        Intent[] filter = new Intent[1];
        AppDriver.pumpUntil(() -> (filter[0] = shadowOf(main).getNextStartedActivity()) != null);
        controller.pause().stop();
        FilterActivity filters = Robolectric.buildActivity(FilterActivity.class, filter[0]).setup().get();
        View filterRoot = filters.findViewById(android.R.id.content);
        AppDriver.pumpUntil(() -> withText(filterRoot, "2nd semester") != null);
        click(withText(filterRoot, "2nd semester"));
        click(withText(filterRoot, filters.getString(R.string.action_apply)));
        AppDriver.pumpUntil(filters::isFinishing);
        assertTrue(filters.isFinishing());
        controller.restart().resume();

        // the current period (2nd semester): the marks so far, their average and no final mark yet
        AppDriver.pumpUntil(() -> rows(main).contains("Mathematics|Asta Kazlauskiene|8 9|8.5|-"));
        rows = rows(main);
        assertTrue(rows.toString(), rows.contains("Mathematics|Asta Kazlauskiene|8 9|8.5|-"));
        assertTrue(rows.toString(), rows.contains("English|Darius Stankevicius|9 7|8.0|-"));
        assertTrue(rows.toString(), rows.contains("Lithuanian|Laura Vaitkute|10|10.0|-"));
        assertTrue(rows.toString(), rows.contains("History|Laura Vaitkute|-"));
        assertFalse(rows.toString(), rows.contains("Mathematics|Asta Kazlauskiene|7|7.0|7"));
        assertTrue(rows.toString(), withText(root, "2nd semester") != null);
    }

    /** The shown period assessments list's rows, each row's shown texts joined by '|'. */
    private static List<String> rows(ContentActivity main) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(main.getSupportFragmentManager());
        if (list == null) return rows;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) continue;
            List<String> texts = new ArrayList<>();
            texts(holder.itemView, texts);
            rows.add(String.join("|", texts));
        }
        return rows;
    }

    private static RecyclerView list(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof PeriodAssessmentsFragment && f.isVisible()) return f.getView().findViewById(R.id.recycler);
            RecyclerView found = list(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replaceAll("\\s+", " ").trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }




}
