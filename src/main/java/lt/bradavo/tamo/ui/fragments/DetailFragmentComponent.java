/*
 * Declares the entry point that fills a DetailFragment's injected fields.
 */
package lt.bradavo.tamo.ui.fragments;

public interface DetailFragmentComponent {
    void inject(DetailFragment fragment);
}
