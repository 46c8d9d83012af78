/*
 * Declares the single method through which a component injects an AgendaHeaderFragment's fields.
 */
package lt.bradavo.tamo.ui.pages.agenda.fragments;

public interface AgendaHeaderFragmentInjector {

    void inject(AgendaHeaderFragment agendaHeaderFragment);
}
