/*
 * Runs a paying pupil through the work pages. The third tab shows homework from the last 30 days,
 * grouped under deadline headers. The test checks the expected items and what is left out, and the
 * header texts before one item. It opens that item's detail shell, grants storage permission and
 * taps the attached file, which must download into the app's external downloads folder with the
 * expected contents. It then opens class work from the More page and checks that list, which holds
 * lessons' class work and no homework.
 */
package lt.bradavo.tamo.ui.fragments;

import static lt.bradavo.tamo.AppDriver.click;
import static lt.bradavo.tamo.AppDriver.texts;
import static lt.bradavo.tamo.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class, qualifiers = "h1600dp")
public class WorkFragmentTest {

    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }

    @Test
    public void pupilReadsHomeWorkOpensItAndDownloadsItsFileThenReadsClassWork() throws Exception {
        // the More page lists the app's pages to a paying user only
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.markPaid("pupil");
        Intent next = AppDriver.logIn(AppDriver.launch(), "pupil", "pupil123");
        ContentActivity main = Robolectric.buildActivity(ContentActivity.class, next).setup().get();
        View root = main.findViewById(android.R.id.content);
        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation);
        // Index 2 is the third tab, the homework list.
        tabs.setCurrentItem(2);

        // the last 30 days: class 5a's homework with subject and files, not its class work nor class 8b's homework
        AppDriver.pumpUntil(() -> texts(root).contains("Exercises 7-10 on page 41"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("Last 30 days"));
        // Each text must appear on its own among the shown texts: the item, its subject and its
        // file name.
        for (String text : new String[] {"Write your own short tale", "Lithuanian", "tale-plan.txt",
                "Exercises 1-5 on page 52", "Mathematics", "percentages.txt", "Learn the new words", "English"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertFalse(shown.toString(), shown.contains("Essay: my summer"));
        // under the header of its deadline, three days on, with the day it was given
        LocalDate due = LocalDate.now().plusDays(3);
        int tale = shown.indexOf("Write your own short tale");
        // The three texts before the "Given" line are the deadline's weekday, day of month and
        // month name, formatted in Locale.US. For example, if the item is at index 10, subList(6,
        // 9) covers indices 6 to 8, and index 9 is the "Given" line.
        assertEquals(Arrays.asList(due.format(DateTimeFormatter.ofPattern("EEEE", Locale.US)),
                String.valueOf(due.getDayOfMonth()), due.format(DateTimeFormatter.ofPattern("MMMM", Locale.US))),
                shown.subList(tale - 4, tale - 1));
        assertTrue(shown.toString(), shown.get(tale - 1).startsWith("Given "));
        // Class work text must not appear on the homework page.
        assertFalse(shown.toString(), shown.contains("Reading and retelling a tale"));

        // an item opens its detail page: subject, pupil, deadline, text and file
        click(withText(root, "Write your own short tale"));
        Intent[] detail = new Intent[1];
        // The tap only records the start of the detail screen, so the test pumps until the intent
        // is there and builds ShellActivity from it.
        AppDriver.pumpUntil(() -> (detail[0] = shadowOf(main).getNextStartedActivity()) != null);
        ShellActivity shell = Robolectric.buildActivity(ShellActivity.class, detail[0]).setup().get();
        View page = shell.findViewById(android.R.id.content);
        AppDriver.pumpUntil(() -> texts(page).contains("Write your own short tale"));
        shown = texts(page);
        // The detail texts must appear in exactly this order. The deadline is the due date
        // formatted as "yyyy MMMM dd" and followed by " 00:00".
        assertEquals(Arrays.asList("Lithuanian", "Jonas",
                due.format(DateTimeFormatter.ofPattern("yyyy MMMM dd", Locale.US)) + " 00:00",
                "Write your own short tale", "tale-plan.txt"), shown);

        // its file downloads into the app's download folder
        shadowOf(shell.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted before the tap so that the download can go ahead without a
        // permission request.
        click(withText(page, "tale-plan.txt"));
        // The file is expected under the app's own external downloads folder, named as its link.
        File file = new File(shell.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "tale-plan.txt");
        // The download runs asynchronously, so the test pumps until the file exists before
        // comparing its contents.
        AppDriver.pumpUntil(file::exists);
        assertEquals("1. Beginning\n2. Trial\n3. Happy end\n",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        // class work, under More: the lessons' class work, with the pupil's name, not the homework
        tabs.setCurrentItem(tabs.getItemsCount() - 1);
        // Class work is reached from the More page, which is again the last tab.
        String classWork = main.getString(R.string.class_work_title);
        AppDriver.pumpUntil(() -> withText(root, classWork) != null);
        click(withText(root, classWork));
        // The test waits for a class work item so that the list has loaded before all the texts
        // are read.
        AppDriver.pumpUntil(() -> texts(root).contains("Exercises 1-6 on page 40"));
        shown = texts(root);
        for (String text : new String[] {"Reading and retelling a tale", "Lithuanian", "tale-plan.txt",
                "Percent of a number", "Mathematics", "percentages.txt", "Dialogues in pairs", "English", "Jonas"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // The homework item and the other class's item must not appear in class work.
        assertFalse(shown.toString(), shown.contains("Write your own short tale"));
        assertFalse(shown.toString(), shown.contains("Grammar exercises"));
    }
}
