/*
 * Static setters that fill SettingsFragment fields. The parameter names differ from the fields
 * they set: eventSource goes into toolbar and secondarySource into unreadCounter. Each call
 * overwrites the field, and the class holds no state.
 */
package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class DispatcherFieldsInjector {
    public static void injectEventSource(SettingsFragment fragment, ActivityTitleHelper eventSource) {
        fragment.toolbar = eventSource;
    }

    public static void injectDispatcher(SettingsFragment fragment, ActionDispatcher dispatcher) {
        // Writes the shared ActionDispatcher into SettingsFragment.dispatcher.
        fragment.dispatcher = dispatcher;
    }

    public static void injectSecondarySource(SettingsFragment fragment, AppPreferences secondarySource) {
        fragment.unreadCounter = secondarySource;
    }
}
