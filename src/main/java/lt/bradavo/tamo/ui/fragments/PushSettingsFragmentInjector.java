/*
 * Static setters that place a FlagStore and AppPreferences into a
 * PushNotificationSettingsFragment's protected fields, which this same-package class can reach
 * directly.
 */
package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.api.FlagStore;
import lt.bradavo.tamo.helpers.AppPreferences;

public final class PushSettingsFragmentInjector {
  public static void injectRepository(PushNotificationSettingsFragment instance,
      FlagStore repository) {
    instance.repository = repository;
  }

  public static void injectSettings(PushNotificationSettingsFragment instance,
      AppPreferences settings) {
    instance.settings = settings;
  }
}
