/*
 * Static setters that write NotificationsFragment's protected dispatcher and repository fields;
 * each one assigns its argument directly.
 */
package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class NotificationsFragmentMembersInjector {
  public static void injectDispatcher(NotificationsFragment instance,
      ActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectRepository(NotificationsFragment instance,
      CachedRepository repository) {
    instance.repository = repository;
  }
}
