/*
 * Declares the entry point that fills a LessonsFragment's injected fields.
 */
package lt.bradavo.tamo.ui.fragments;

public interface LessonsFragmentComponent {
    void inject(LessonsFragment fragment);
}
