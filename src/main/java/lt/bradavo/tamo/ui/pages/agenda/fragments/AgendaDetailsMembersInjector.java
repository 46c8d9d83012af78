package lt.bradavo.tamo.ui.pages.agenda.fragments;


import lt.bradavo.tamo.data.cache.TimeProvider;

/**
 * Sets the injected fields of {@link AgendaDetailsFragment}.
 */
public final class AgendaDetailsMembersInjector {
    public static void injectTimeProvider(AgendaDetailsFragment instance, TimeProvider timeProvider) {
        // Direct field assignment, so timeProvider must stay non-private.
        instance.timeProvider = timeProvider;
    }
}
