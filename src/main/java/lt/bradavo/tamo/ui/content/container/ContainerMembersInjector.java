/*
 * Static setters that store each dependency directly in a container's protected field; sharing the
 * container's package is what lets them reach those fields, and each value is there once its
 * setter has run.
 */
package lt.bradavo.tamo.ui.content.container;

import lt.bradavo.tamo.api.FlagStore;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class ContainerMembersInjector {
    public static void injectPreferences(SinglePageContentContainer instance, FlagStore preferences) {
        instance.preferences = preferences;
    }

    public static void injectDispatcher(
            SinglePageContentContainer instance, ActionDispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }

    public static void injectApiService(
            SinglePageContentContainer instance, CachedRepository apiService) {
        instance.apiService = apiService;
    }
}
