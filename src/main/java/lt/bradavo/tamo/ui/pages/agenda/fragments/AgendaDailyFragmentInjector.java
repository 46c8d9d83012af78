package lt.bradavo.tamo.ui.pages.agenda.fragments;

/**
 * Injects the dependencies of {@link AgendaDailyFragment}.
 */
public interface AgendaDailyFragmentInjector {
    /**
     * Implemented by the generated component.
     */
    void inject(AgendaDailyFragment fragment);
}
