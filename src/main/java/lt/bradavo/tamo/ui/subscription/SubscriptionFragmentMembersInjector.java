/*
 * Writes each dependency into the matching protected field of SubscriptionFragment, which it can
 * reach because it sits in the same package. Each method sets one field with no checks. The
 * fragment reads these fields from onActivityCreated on, so they must be set before that.
 */
package lt.bradavo.tamo.ui.subscription;


import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class SubscriptionFragmentMembersInjector {
    public static void injectTracker(SubscriptionFragment s, ActivityTitleHelper tracker) {
        s.tracker = tracker;
    }

    public static void injectSettingsRepository(SubscriptionFragment s, MessageApi settingsRepository) {
        s.settingsRepository = settingsRepository;
    }

    public static void injectActionDispatcher(SubscriptionFragment s, ActionDispatcher actionDispatcher) {
        s.actionDispatcher = actionDispatcher;
    }

    public static void injectPreferences(SubscriptionFragment s, AppPreferences preferences) {
        s.preferences = preferences;
    }

    public static void injectErrorHandler(SubscriptionFragment s, CachedRepository errorHandler) {
        s.errorHandler = errorHandler;
    }
}
