/*
 * Component contract with one method, which fills a MoreActionFragment's injected fields.
 */
package lt.bradavo.tamo.ui.fragments;

public interface MoreActionFragmentInjector {
    void inject(MoreActionFragment fragment);
}
