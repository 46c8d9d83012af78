package lt.bradavo.tamo.ui.pages.agenda.fragments;

/**
 * Injects the dependencies of {@link AgendaDailyHeaderFragment}.
 */
public interface AgendaDailyHeaderInjector {
    /**
     * Implemented by the generated component.
     */
    void inject(AgendaDailyHeaderFragment fragment);
}
