/*
 * Static setters that assign each of InfoFragment's five dependencies to the protected field of
 * the same name. They write the fields directly, so this class must stay in InfoFragment's
 * package. An argument is stored as given; onActivityCreated and the click handlers dereference
 * these fields.
 */
package lt.bradavo.tamo.ui.subscription;


import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;

public final class InfoFragmentMembersInjector {
  public static void injectNavigator(InfoFragment instance, ActivityTitleHelper navigator) {
    instance.navigator = navigator;
  }

  public static void injectService(InfoFragment instance, MessageApi service) {
    instance.service = service;
  }

  public static void injectDispatcher(InfoFragment instance, ActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectSettings(InfoFragment instance, AppPreferences settings) {
    instance.settings = settings;
  }

  public static void injectErrorHandler(InfoFragment instance, CachedRepository errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
