/*
 * Static setters that write the info fragment's five protected dependency fields from the same
 * package. Together they supply the title helper, the settings API, the action dispatcher, the
 * cached preferences and the handler for non-ok settings responses.
 */
package lt.bradavo.tamo.ui.subscription;


import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Setters for the info fragment's protected dependencies. Each one only assigns the field; all
 * must run before onActivityCreated.
 */
public final class SubscriptionInfoFragment_MembersInjector {

    public static void injectNavigator(SubscriptionInfoFragment instance,
                                       ActivityTitleHelper navigator) {
        instance.navigator = navigator;
    }

    public static void injectRepository(SubscriptionInfoFragment instance,
                                        MessageApi repository) {
        // This API answers the first settings request and every retry.
        instance.repository = repository;
    }

    public static void injectDispatcher(SubscriptionInfoFragment instance,
                                        ActionDispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }

    public static void injectState(SubscriptionInfoFragment instance,
                                   AppPreferences state) {
        // Supplies the cached title, price and button text that showSettings later overwrites.
        instance.state = state;
    }

    public static void injectErrorHandler(SubscriptionInfoFragment instance,
                                   CachedRepository errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
