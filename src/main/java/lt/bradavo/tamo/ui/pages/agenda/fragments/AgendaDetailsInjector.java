package lt.bradavo.tamo.ui.pages.agenda.fragments;

/**
 * Injects the dependencies of {@link AgendaDetailsFragment}.
 */
public interface AgendaDetailsInjector {
    void inject(AgendaDetailsFragment fragment);
}
