/*
 * Five static setters, one per injected field of SubscriptionStartFragment. Each writes its
 * argument straight into the fragment's protected field, which is reachable because this class
 * shares the fragment's package.
 */
package lt.bradavo.tamo.ui.subscription;


import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class SubscriptionStartFragmentInjector {
  /**
   * No null check is made anywhere here. Each field holds exactly what is passed and must be set
   * before the fragment's onActivityCreated uses it.
   */
  public static void injectTracker(SubscriptionStartFragment instance,
      ActivityTitleHelper tracker) {
    instance.tracker = tracker;
  }

  public static void injectPaymentApi(SubscriptionStartFragment instance, MessageApi paymentApi) {
    instance.paymentApi = paymentApi;
  }

  public static void injectDispatcher(SubscriptionStartFragment instance,
      ActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectConfig(SubscriptionStartFragment instance, AppPreferences config) {
    instance.config = config;
  }

  public static void injectErrorHandler(SubscriptionStartFragment instance,
      CachedRepository errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
