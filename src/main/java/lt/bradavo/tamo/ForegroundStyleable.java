package lt.bradavo.tamo;

/**
 * Attribute arrays read by views of the app, taken from the compiled resources.
 */
public class ForegroundStyleable {
    /** {filterType} of the filter bar. */
    public static final int[] styleable = R.styleable.FilterBarFragment;
    /** {android:foreground, android:foregroundGravity, ...} of the foreground layout. */
    public static final int[] foregroundAttrs = R.styleable.ForegroundLinearLayout;
}
