package lt.bradavo.tamo.ui.web;

/**
 * Injects the dependencies of {@link lt.bradavo.tamo.ui.web.WebContentFragment}.
 */
public interface WebContentFragmentInjector {

    /**
     * Sets the fragment's injected members.
     */
    void injectFragment(WebContentFragment fragment);
}
