/*
 * Static setters that write the choose fragment's five protected dependency fields; they reach
 * those fields because they share its package. Together they supply the title helper, the API for
 * settings and products, the action dispatcher, the cached preferences and the handler for non-ok
 * settings responses.
 */
package lt.bradavo.tamo.ui.subscription;


import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Field setters for the fragment's protected dependencies. Each one only assigns the field; they
 * must run before onActivityCreated uses them.
 */
public final class SubscriptionChooseFragment_MembersInjector {

    public static void injectNavigator(SubscriptionChooseFragment instance,
                                       ActivityTitleHelper navigator) {
        instance.navigator = navigator;
    }

    /**
     * This API serves both the settings request and every product request, including retries.
     */
    public static void injectRepository(SubscriptionChooseFragment instance,
                                        MessageApi repository) {
        instance.repository = repository;
    }

    public static void injectDispatcher(SubscriptionChooseFragment instance,
                                        ActionDispatcher dispatcher) {
        // Carries the payment actions that button clicks dispatch.
        instance.dispatcher = dispatcher;
    }

    public static void injectState(SubscriptionChooseFragment instance,
                                   AppPreferences state) {
        instance.state = state;
    }

    public static void injectErrorHandler(SubscriptionChooseFragment instance,
                                     CachedRepository errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
