/*
 * Static setters that place a CachedRepository and an ActionDispatcher into an EventListFragment's
 * protected fields, which this same-package class can reach directly.
 */
package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class EventListFragmentInjector {
  public static void injectDispatcher(EventListFragment instance,
      ActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectRepository(EventListFragment instance,
      CachedRepository repository) {
    instance.repository = repository;
  }
}
