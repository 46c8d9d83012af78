package lt.bradavo.tamo.ui.web;

/**
 * Injects the dependencies of {@link lt.bradavo.tamo.ui.web.WebContentActivity}.
 */
public interface WebContentActivityInjector {

    /**
     * Sets the activity's injected members.
     */
    void injectActivity(WebContentActivity activity);
}
