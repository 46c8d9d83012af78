package lt.bradavo.tamo.ui.fragments;

import static lt.bradavo.tamo.AppDriver.click;
import static lt.bradavo.tamo.AppDriver.find;
import static lt.bradavo.tamo.AppDriver.texts;
import static lt.bradavo.tamo.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.ui.content.ContentActivity;
import lt.bradavo.tamo.ui.content.navigation.BottomNavigationBar;
import lt.bradavo.tamo.utils.widgets.ratings.FixedWidthCenteredSpan;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class, qualifiers = "h1600dp")
public class RatingsFragmentTest {

    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }






    /** The cells of a rating line as the view draws them, the pupil's own cell marked with '*'. */
    private static List<String> cells(TextView line) {
        Spanned text = (Spanned) line.getText();
        List<String> out = new ArrayList<>();
        for (FixedWidthCenteredSpan cell : text.getSpans(0, text.length(), FixedWidthCenteredSpan.class)) {
            int from = text.getSpanStart(cell);
            int to = text.getSpanEnd(cell);
            out.add((text.getSpans(from, to, RelativeSizeSpan.class).length > 0 ? "*" : "") + text.subSequence(from, to));
        }
        return out;
    }

    /** The rating of the shown row: place line, place label, average line, average label. */
    private static String rating(View page) {
        ViewGroup view = (ViewGroup) find(page, v -> v.getId() == R.id.rating);
        return ((TextView) view.getChildAt(1)).getText() + " " + cells((TextView) view.getChildAt(0)) + ", "
                + ((TextView) view.getChildAt(3)).getText() + " " + cells((TextView) view.getChildAt(2));
    }

    @Test
    public void pupilOpensRatingsFromTheMorePageAndChoosesASubject() throws Exception {
        // the More page lists the app's pages to a paying user only; the server gives ratings to a subscriber only
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.markPaid("pupil");
        Intent next = AppDriver.logIn(AppDriver.launch(), "pupil", "pupil123");
        ContentActivity main = Robolectric.buildActivity(ContentActivity.class, next).setup().get();
        View root = main.findViewById(android.R.id.content);

        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setCurrentItem(tabs.getItemsCount() - 1);
        String ratings = main.getString(R.string.ratings_title);
        AppDriver.pumpUntil(() -> withText(root, ratings) != null);
        click(withText(root, ratings));

        // the first subject is chosen: in Mathematics the classmate's average 10 is first, the pupil's 8 second
        AppDriver.pumpUntil(() -> find(root, v -> v.getId() == R.id.rating) != null);
        View page = find(root, v -> v.getId() == R.id.selector).getRootView();
        ViewGroup selector = (ViewGroup) find(page, v -> v.getId() == R.id.selector);
        TextView chosen = (TextView) find(selector, v -> v.getId() == R.id.title);
        assertEquals("Mathematics", chosen.getText().toString());
        View list = find(page, v -> v.getId() == R.id.recycler);
        assertTrue(texts(list).toString(), texts(list).contains("Jonas"));
        assertEquals("Place in class [1, *2], Class average [10, *8]", rating(list));

        // the drop-down opens on the pupil's subjects; choosing Lithuanian shows its rating
        click(chosen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView subjects = (RecyclerView) find(selector, v -> v.getId() == R.id.list);
        assertTrue(subjects.getHeight() > 0);
        // five and a half rows of the seven show, a hint that the list scrolls
        assertEquals(7, subjects.getAdapter().getItemCount());
        assertEquals("[Mathematics, Lithuanian, English, History, Biology]", texts(subjects).toString());
        click(withText(subjects, "Lithuanian"));
        AppDriver.pumpUntil(() -> rating(list).contains("*1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Lithuanian", chosen.getText().toString());
        assertEquals(0, subjects.getHeight());
        assertEquals("Place in class [*1, 2], Class average [*9.5, 6]", rating(list));

        // back to Mathematics, which is read from the store: its rating is still there
        click(chosen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(withText(subjects, "Mathematics"));
        AppDriver.pumpUntil(() -> find(list, v -> v.getId() == R.id.rating) != null && rating(list).contains("*2"));
        assertEquals("Place in class [1, *2], Class average [10, *8]", rating(list));
    }
}
