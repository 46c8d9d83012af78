package lt.bradavo.tamo.ui.pages.agenda.fragments;

/**
 * Injects the dependencies of {@link AgendaDailyListFragment}.
 */
public interface AgendaDailyListFragmentInjector {
    void inject(AgendaDailyListFragment fragment);
}
