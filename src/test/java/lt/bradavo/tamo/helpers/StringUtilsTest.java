/*
 * Checks two StringUtils helpers: joining a list while dropping its empty and null parts, and
 * concatenating an array after some leading varargs.
 */
package lt.bradavo.tamo.helpers;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void joinSkipsEmptyPartsAndDropsTrailingSeparator() {
        assertEquals("a, b", StringUtils.joinNonEmptyList(Arrays.asList("a", "", null, "b"), ", "));
        // A list holding only empty and null parts joins to the empty string, with no leftover
        // separator.
        assertEquals("", StringUtils.joinNonEmptyList(Arrays.asList("", null), ", "));
    }

    @Test
    public void concatPutsTheVarargsFirst() {
        assertEquals(Arrays.asList("a", "b", "c"),
                Arrays.asList(StringUtils.concatArrays(new String[]{"c"}, "a", "b")));
    }
}
