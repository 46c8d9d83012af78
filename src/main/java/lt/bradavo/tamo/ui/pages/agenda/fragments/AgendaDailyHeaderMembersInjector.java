/*
 * Static setters that each assign one injected field of the header fragment by direct field
 * access, which needs those fields to be visible within this package.
 */
package lt.bradavo.tamo.ui.pages.agenda.fragments;


import lt.bradavo.tamo.data.cache.EventRepository;
import lt.bradavo.tamo.data.cache.RoleSelector;
import lt.bradavo.tamo.helpers.AppPreferences;

/**
 * Sets the injected fields of {@link AgendaDailyHeaderFragment}.
 */
public final class AgendaDailyHeaderMembersInjector {
    /**
     * Despite the parameter name, the value is an EventRepository and is stored in the
     * roleRepository field.
     */
    public static void injectRoleRepository(AgendaDailyHeaderFragment instance, EventRepository roleRepository) {
        instance.roleRepository = roleRepository;
    }

    public static void injectLocaleProvider(AgendaDailyHeaderFragment instance, AppPreferences localeProvider) {
        instance.localeProvider = localeProvider;
    }

    public static void injectUserRoleProvider(AgendaDailyHeaderFragment instance, RoleSelector userRoleProvider) {
        instance.userRoleProvider = userRoleProvider;
    }
}
