/*
 * Component contract with one method, which injects a TermsFragment's fields.
 */
package lt.bradavo.tamo.ui.fragments;

public interface TermsFragmentInjector {
    void inject(TermsFragment fragment);
}
