/*
 * Static setters for DetailFragment's three package-visible dependencies: navigator, dispatcher
 * and preferences. Each one simply assigns its argument to the matching field, so the fields stay
 * null until the injector calls these setters.
 */
package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class DetailFragmentMembersInjector {
  public static void injectNavigator(DetailFragment instance,
      ActivityTitleHelper navigator) {
    instance.navigator = navigator;
  }

  public static void injectDispatcher(DetailFragment instance,
      ActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectPreferences(DetailFragment instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
