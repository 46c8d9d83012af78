/*
 * Static setters that store the repository and dispatcher into FilterFragment's fields. Both are
 * needed before filters load or the apply button is pressed.
 */
package lt.bradavo.tamo.ui.filter;

import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class FilterFragmentMembersInjector {
    public static void injectRepository(FilterFragment instance, CachedRepository repository) {
        instance.repository = repository;
    }

    public static void injectDispatcher(FilterFragment instance, ActionDispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }
}
