/*
 * Component contract that fills a FilterBarFragment's injected fields.
 */
package lt.bradavo.tamo.ui.filter;

public interface FilterBarFragmentInjector {
    void injectFragment(FilterBarFragment filterBarFragment);
}
