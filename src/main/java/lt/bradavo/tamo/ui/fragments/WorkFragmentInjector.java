package lt.bradavo.tamo.ui.fragments;

/**
 * Injection entry point for WorkFragment.
 */
public interface WorkFragmentInjector {
    /**
     * Sets the injected members of the given WorkFragment instance.
     */
    void inject(WorkFragment fragment);
}
