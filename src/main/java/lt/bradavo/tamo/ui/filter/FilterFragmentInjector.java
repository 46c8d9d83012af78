/*
 * Component contract that fills a FilterFragment's injected fields.
 */
package lt.bradavo.tamo.ui.filter;

public interface FilterFragmentInjector {
    void injectFragment(FilterFragment filterFragment);
}
