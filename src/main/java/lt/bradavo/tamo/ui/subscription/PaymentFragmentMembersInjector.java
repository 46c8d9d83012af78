/*
 * Five static setters, one per injected dependency, each assigning its argument unchanged to the
 * protected field of the same name. They write those fields directly, so the class must stay in
 * PaymentFragment's package. A null argument is stored as null, and the fragment dereferences
 * these fields in its lifecycle methods and callbacks.
 */
package lt.bradavo.tamo.ui.subscription;


import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;

/**
 * Static setters filling PaymentFragment's protected fields; they are called after construction
 * and before use in onActivityCreated.
 */
public final class PaymentFragmentMembersInjector {
  public static void injectNavigator(PaymentFragment instance, ActivityTitleHelper navigator) {
    instance.navigator = navigator;
  }

  public static void injectService(PaymentFragment instance, MessageApi service) {
    instance.service = service;
  }

  public static void injectDispatcher(PaymentFragment instance, ActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectSettings(PaymentFragment instance, AppPreferences settings) {
    instance.settings = settings;
  }

  public static void injectErrorHandler(PaymentFragment instance, CachedRepository errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
