/*
 * Static setters that fill the list fragment's protected fields by direct assignment. They must
 * run before onViewCreated, which reads timeProvider and positionProvider.
 */
package lt.bradavo.tamo.ui.pages.agenda.fragments;


import lt.bradavo.tamo.data.cache.TimeProvider;
import lt.bradavo.tamo.helpers.AppSettings;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Sets the injected fields of {@link AgendaDailyListFragment}.
 */
public final class AgendaDailyListMembersInjector {
    public static void injectActionDispatcher(AgendaDailyListFragment instance, ActionDispatcher actionDispatcher) {
        instance.actionDispatcher = actionDispatcher;
    }

    /**
     * The AppSettings value becomes positionProvider, which the list fragment reads for its
     * display time gap.
     */
    public static void injectPositionProvider(AgendaDailyListFragment instance, AppSettings positionProvider) {
        instance.positionProvider = positionProvider;
    }

    public static void injectTimeProvider(AgendaDailyListFragment instance, TimeProvider timeProvider) {
        instance.timeProvider = timeProvider;
    }
}
