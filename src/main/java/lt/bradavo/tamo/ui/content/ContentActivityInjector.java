package lt.bradavo.tamo.ui.content;

/**
 * Injection entry point for ContentActivity.
 */
public interface ContentActivityInjector {
    /**
     * Called at most once per activity, from GeneratedContentActivityBase.inject().
     */
    void inject(ContentActivity contentActivity);
}
