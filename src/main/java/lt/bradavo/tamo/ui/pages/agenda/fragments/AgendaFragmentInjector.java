/*
 * Declares the single method through which a component injects an AgendaFragment's fields.
 */
package lt.bradavo.tamo.ui.pages.agenda.fragments;

public interface AgendaFragmentInjector {

    void inject(AgendaFragment agendaFragment);
}
