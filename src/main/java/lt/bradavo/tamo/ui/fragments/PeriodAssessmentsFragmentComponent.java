/*
 * Declares the entry point that fills a PeriodAssessmentsFragment's injected fields.
 */
package lt.bradavo.tamo.ui.fragments;

public interface PeriodAssessmentsFragmentComponent {
    void inject(PeriodAssessmentsFragment fragment);
}
