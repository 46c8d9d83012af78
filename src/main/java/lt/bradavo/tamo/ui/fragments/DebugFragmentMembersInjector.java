/*
 * Static setters that write a DebugFragment's package-visible dispatcher and debugSettings fields;
 * each one assigns its argument straight to the field, with no null check.
 */
package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class DebugFragmentMembersInjector {
  public static void injectDispatcher(DebugFragment instance, ActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectDebugSettings(DebugFragment instance, AppPreferences debugSettings) {
    instance.debugSettings = debugSettings;
  }
}
