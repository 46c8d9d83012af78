package lt.bradavo.tamo.ui.web;

/**
 * Injects the dependencies of {@link lt.bradavo.tamo.ui.web.DomainAwareWebFragment}.
 */
public interface DomainAwareWebFragmentInjector {

    /**
     * Sets the fragment's injected members.
     */
    void inject(DomainAwareWebFragment fragment);
}
