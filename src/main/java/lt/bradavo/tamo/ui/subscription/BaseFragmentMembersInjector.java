/*
 * Static setters that write five dependencies straight into fields of a
 * SubscriptionWebPayFragment. Several target fields are named differently from the parameters: the
 * navigator goes into tracker, the service into settingsApi and the settings into config. The
 * CachedRepository goes into errorHandler. Each setter stores its argument as given, so passing
 * null leaves the field null.
 */
package lt.bradavo.tamo.ui.subscription;


import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;

public final class BaseFragmentMembersInjector {
  public static void injectNavigator(SubscriptionWebPayFragment instance, ActivityTitleHelper navigator) {
    instance.tracker = navigator;
  }

  public static void injectService(SubscriptionWebPayFragment instance, MessageApi service) {
    instance.settingsApi = service;
  }

  public static void injectDispatcher(SubscriptionWebPayFragment instance, ActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectSettings(SubscriptionWebPayFragment instance, AppPreferences settings) {
    instance.config = settings;
  }

  public static void injectErrorHandler(SubscriptionWebPayFragment instance,
      CachedRepository errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
