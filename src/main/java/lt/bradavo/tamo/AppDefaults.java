package lt.bradavo.tamo;

/**
 * Defaults of the agenda screens, used where the server's settings give no value.
 */
public class AppDefaults {
    /** Months either side of the current one that the month calendar spans. */
    public static int monthRange = 6;
    /** Months either side of the current one that the week strip spans; the same range. */
    public static int calendarMonthRange = monthRange;
    /** Months the daily pager spans: the current one and six either side. */
    public static final int PAGER_ITEMS_COUNT = 13;
    /** A gap of at least this many minutes between two events shows as a break. */
    public static int breakMinutes = 15;
    /** The break threshold of the day list, in minutes, until the server's settings give one. */
    public static int displayTimeGap = breakMinutes;

    /** The roles header has no subtitle of its own. */
    public static String getSubtitle() {
        // Null, not an empty string; callers must test for null before showing it.
        return null;
    }
}
