/*
 * Component contract with one method, which fills an AssessmentsFragment's injected fields.
 */
package lt.bradavo.tamo.ui.fragments;

public interface AssessmentsFragmentInjector {
    void inject(AssessmentsFragment fragment);
}
