/*
 * Tests that every layout in the generated binder mapper inflates through its binding, under
 * default and wide-landscape qualifiers. The layout ids are read by reflection from the mapper's
 * static table. Each layout is inflated in a newly launched app screen, and failures are collected
 * as readable messages, not thrown. The application's DiaryServer is stopped after each test.
 */
package lt.bradavo.tamo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class)
public class DataBinderMapperImplTest {

    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }

    /** Inflates every layout the mapper names, each in a new screen of the app; the ones that fail. */
    private static List<String> inflateAll() throws Exception {
        // The table is a private static field, so it is read by reflection with a null receiver.
        java.lang.reflect.Field field = DataBinderMapperImpl.class.getDeclaredField("layoutIds");
        field.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) field.get(null);
        List<String> failed = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            int layout = layouts.keyAt(i);
            // A new launched activity per layout gives each inflation the app's own themed
            // context.
            Activity host = AppDriver.launch();
            LayoutInflater inflater = host.getLayoutInflater();
            String name = host.getResources().getResourceEntryName(layout);
            try {
                // The parent lets root layout params resolve, and attachToRoot false keeps the
                // view out of it.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(host), false);
                if (binding == null) {
                    failed.add(name + ": no binding");
                }
            } catch (RuntimeException e) {
                // Only RuntimeException is collected, so an Error still ends the test at once.
                failed.add(name + ": " + e);
            }
        }
        // Checked after the loop, so a change in the number of mapped layouts fails even when all
        // of them inflate.
        assertEquals(110, layouts.size());
        return failed;
    }

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        List<String> failed = inflateAll();
        assertTrue(failed.toString(), failed.isEmpty());
    }

    @Test
    @Config(qualifiers = "w900dp-land")
    public void landscapeVariantsInflateToo() throws Exception {
        List<String> failed = inflateAll();
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
