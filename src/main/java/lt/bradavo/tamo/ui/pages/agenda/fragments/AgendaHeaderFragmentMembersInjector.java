/*
 * Assigns the AppPreferences dependency to AgendaHeaderFragment's localeProvider field, which must
 * be visible within this package.
 */
package lt.bradavo.tamo.ui.pages.agenda.fragments;


import lt.bradavo.tamo.helpers.AppPreferences;

public final class AgendaHeaderFragmentMembersInjector {
    public static void injectLocaleProvider(AgendaHeaderFragment instance, AppPreferences localeProvider) {
        instance.localeProvider = localeProvider;
    }
}
