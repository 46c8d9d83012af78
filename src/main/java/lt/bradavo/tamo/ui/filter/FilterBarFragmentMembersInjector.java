/*
 * Static setters that store the repository and dispatcher into FilterBarFragment's protected
 * fields. Both must be set before the fragment loads filters or handles icon taps.
 */
package lt.bradavo.tamo.ui.filter;

import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class FilterBarFragmentMembersInjector {
    public static void injectRepository(FilterBarFragment instance, CachedRepository repository) {
        instance.repository = repository;
    }

    public static void injectDispatcher(FilterBarFragment instance, ActionDispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }
}
