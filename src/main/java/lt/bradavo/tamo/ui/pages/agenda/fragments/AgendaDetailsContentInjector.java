package lt.bradavo.tamo.ui.pages.agenda.fragments;

/**
 * Injects the dependencies of {@link AgendaDetailsContentFragment}.
 */
public interface AgendaDetailsContentInjector {
    void inject(AgendaDetailsContentFragment fragment);
}
