/*
 * Static setters that write the three injected dependencies straight into AssessmentsFragment's
 * package-visible fields. Each call overwrites its field without a null check, and the class keeps
 * no state of its own.
 */
package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.helpers.NonNullContext;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class AssessmentsFragmentMembersInjector {
    public static void injectDispatcher(AssessmentsFragment fragment, ActionDispatcher dispatcher) {
        fragment.dispatcher = dispatcher;
    }

    public static void injectStore(AssessmentsFragment fragment, NonNullContext store) {
        fragment.store = store;
    }

    /**
     * Must run before the fragment's first load, since loadAssessments calls this repository
     * directly.
     */
    public static void injectAssessmentRepository(AssessmentsFragment fragment,
                                                  CachedRepository assessmentRepository) {
        fragment.assessmentRepository = assessmentRepository;
    }
}
