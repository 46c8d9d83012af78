package lt.bradavo.tamo.ui.fragments;

/**
 * Injection entry point for MoreFragment.
 */
public interface MoreFragmentInjector {
    /**
     * Implemented by the component; fills the fields MoreFragment declares for injection.
     */
    void inject(MoreFragment fragment);
}
