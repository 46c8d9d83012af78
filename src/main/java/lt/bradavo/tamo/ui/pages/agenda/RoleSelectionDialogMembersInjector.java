package lt.bradavo.tamo.ui.pages.agenda;


import lt.bradavo.tamo.data.cache.RoleSelector;
import lt.bradavo.tamo.data.cache.SubscriptionRepository;

/**
 * Sets both store fields directly, so they must stay non-private; the dialog code shown never
 * reads either store.
 */
public final class RoleSelectionDialogMembersInjector {
  public static void injectPreferencesStore(RoleSelectionDialog instance,
      SubscriptionRepository preferencesStore) {
    instance.preferencesStore = preferencesStore;
  }

  public static void injectSessionStore(RoleSelectionDialog instance,
      RoleSelector sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
