package lt.bradavo.tamo.base;

import java.util.Calendar;

/**
 * Supplies the calendar a dated fragment starts from: the current date and time, new for each
 * fragment.
 */
public final class FragmentHelperProvider {

    private FragmentHelperProvider() {
    }

    public static Calendar provide() {
        // Each call reads the clock again, so a fragment created later starts later.
        return Calendar.getInstance();
    }
}
