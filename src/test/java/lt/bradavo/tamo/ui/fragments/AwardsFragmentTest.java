/*
 * Checks the awards page against the local server. A paying pupil logs in, opens awards from the
 * list on the last tab, and sees only their own awards for the default last 30 days, each with the
 * right type icon. The test then opens the filter screen from the filter bar and recreates it
 * once, checking that it keeps one filter fragment. It picks the next 30 days and checks that the
 * list turns empty. The main activity is paused and stopped while the filter activity runs, and
 * restarted afterwards.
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
public class AwardsFragmentTest {

    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }






    @Test
    public void pupilOpensAwardsFromTheMorePageAndChangesTheRange() throws Exception {
        // the More page lists the app's pages to a paying user only
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.markPaid("pupil");
        // The intent returned by logIn is used to build the main activity.
        Intent next = AppDriver.logIn(AppDriver.launch(), "pupil", "pupil123");
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class, next).setup();
        ContentActivity main = controller.get();
        View root = main.findViewById(android.R.id.content);

        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation);
        // Selecting the last tab shows the More page, where the awards item is then found by its
        // title text.
        tabs.setCurrentItem(tabs.getItemsCount() - 1);
        String awards = main.getString(R.string.awards_title);
        AppDriver.pumpUntil(() -> withText(root, awards) != null);
        click(withText(root, awards));

        // the last 30 days: the pupil's two awards, not another pupil's
        String praise = "Read his tale aloud to the class beautifully";
        String remark = "Forgot the sports clothes";
        // The test waits for both texts because the list fills only after the server answers, and
        // a first snapshot could miss rows.
        AppDriver.pumpUntil(() -> texts(root).contains(praise) && texts(root).contains(remark));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("Last 30 days"));
        assertTrue(shown.toString(), shown.contains(praise));
        // Each award row shows its subject with the teacher in parentheses.
        assertTrue(shown.toString(), shown.contains("Lithuanian (Laura Vaitkute)"));
        assertTrue(shown.toString(), shown.contains(remark));
        assertTrue(shown.toString(), shown.contains("Physical education (Asta Kazlauskiene)"));
        // This text belongs to another pupil's award and must not appear in this pupil's list.
        assertFalse(shown.toString(), shown.contains("Best project of the class"));
        assertEquals(R.drawable.ic_award_commendation, typeIcon(withText(root, praise)));
        assertEquals(R.drawable.ic_award_note, typeIcon(withText(root, remark)));

        // the filter bar opens the filters; the next 30 days hold no award
        click(find(root, v -> v.getId() == R.id.filter_icon));
        Intent[] filter = new Intent[1];
        AppDriver.pumpUntil(() -> (filter[0] = shadowOf(main).getNextStartedActivity()) != null);
        // The main activity goes to the background while the filter screen is in front, and it
        // shows the chosen range after the restart and resume below.
        controller.pause().stop();
        // turned, the filter screen keeps one list of filters
        FilterActivity filters = Robolectric.buildActivity(FilterActivity.class, filter[0]).setup().recreate().get();
        // After recreate exactly one fragment must be attached. A second one would mean the filter
        // list was added again when the state was restored.
        assertEquals(1, filters.getSupportFragmentManager().getFragments().size());
        View filterRoot = filters.findViewById(android.R.id.content);
        AppDriver.pumpUntil(() -> withText(filterRoot, "Next 30 days") != null);
        click(withText(filterRoot, "Next 30 days"));
        click(withText(filterRoot, filters.getString(R.string.action_apply)));
        AppDriver.pumpUntil(filters::isFinishing);
        assertTrue(filters.isFinishing());
        controller.restart().resume();

        String empty = main.getString(R.string.empty_awards_title);
        // The test waits for the empty-state title, which appears only once the list for the new
        // range has loaded.
        AppDriver.pumpUntil(() -> texts(root).contains(empty));
        shown = texts(root);
        assertTrue(shown.toString(), shown.contains(empty));
        assertTrue(shown.toString(), shown.contains("Next 30 days"));
        assertFalse(shown.toString(), shown.contains(praise));
        assertFalse(shown.toString(), shown.contains(remark));
    }

    /** The type's icon on the row of an award's text. */
    private static int typeIcon(View text) {
        // Climbs two parents from the text to the row, whose first child holds the type icon as
        // its background. The method returns the id of the drawable resource that created that
        // background, so it can be compared with R.drawable ids.
        ViewGroup row = (ViewGroup) text.getParent().getParent();
        return shadowOf(row.getChildAt(0).getBackground()).getCreatedFromResId();
    }
}
